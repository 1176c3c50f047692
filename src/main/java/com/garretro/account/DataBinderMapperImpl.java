/*
 * Turns root views of the account module's seven layouts into their binding objects, and converts
 * between layout tag strings, layout resource ids and variable names. getDataBinder first maps the
 * resource id to a private index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * view's tag against the one string accepted for that layout before building the matching Impl
 * class. getLayoutId goes the other way, from tag to resource id, while convertBrIdToString reads
 * InnerBrLookup and collectDependencies names two further mappers.
 */
package com.garretro.account;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.account.databinding.ChangePwdActivityBindingImpl;
import com.garretro.account.databinding.ChangePwdFragmentBindingImpl;
import com.garretro.account.databinding.CodeFragmentBindingImpl;
import com.garretro.account.databinding.ForgetActivityBindingImpl;
import com.garretro.account.databinding.ForgetFragmentBindingImpl;
import com.garretro.account.databinding.LoginFragmentBindingImpl;
import com.garretro.account.databinding.SetPasswordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_CHANGEPWDACTIVITY = 1;

  private static final int LAYOUT_CHANGEPWDFRAGMENT = 2;

  private static final int LAYOUT_CODEFRAGMENT = 3;

  private static final int LAYOUT_FORGETACTIVITY = 4;

  private static final int LAYOUT_FORGETFRAGMENT = 5;

  private static final int LAYOUT_LOGINFRAGMENT = 6;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pwd_activity, LAYOUT_CHANGEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pwd_fragment, LAYOUT_CHANGEPWDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.code_fragment, LAYOUT_CODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_activity, LAYOUT_FORGETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_fragment, LAYOUT_FORGETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_password_fragment, LAYOUT_SETPASSWORDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.code_fragment yields 3, while a layout id not put in the static block
    // yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than an unknown layout,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANGEPWDACTIVITY: {
          if("layout/change_pwd_activity_0".equals(tag)) {
            return new ChangePwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPWDFRAGMENT: {
          if("layout/change_pwd_fragment_0".equals(tag)) {
            return new ChangePwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CODEFRAGMENT: {
          // Only the suffix _0 is accepted, so a tag such as "layout/code_fragment_1" reaches the
          // IllegalArgumentException below, with the received tag in its message.
          if("layout/code_fragment_0".equals(tag)) {
            return new CodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETACTIVITY: {
          if("layout/forget_activity_0".equals(tag)) {
            return new ForgetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETFRAGMENT: {
          if("layout/forget_fragment_0".equals(tag)) {
            return new ForgetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if("layout/set_password_fragment_0".equals(tag)) {
            return new SetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_password_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With null or empty views there is no first view to read a tag from, so this returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path that does not throw ends in null,
      // whether or not the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value given for a tag absent from InnerLayoutIdLookup. For
    // example, "layout/login_fragment_0" gives R.layout.login_fragment and any other string gives
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id other than 0, 1 and 2
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new instance of the base adapters library mapper and of the com.garretro.base mapper is
    // made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garretro.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes a nested class on its first access, so each table is built the first time a
   * lookup method reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "enable");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/change_pwd_activity_0", R.layout.change_pwd_activity);
      sKeys.put("layout/change_pwd_fragment_0", R.layout.change_pwd_fragment);
      sKeys.put("layout/code_fragment_0", R.layout.code_fragment);
      sKeys.put("layout/forget_activity_0", R.layout.forget_activity);
      sKeys.put("layout/forget_fragment_0", R.layout.forget_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/set_password_fragment_0", R.layout.set_password_fragment);
    }
  }
}
