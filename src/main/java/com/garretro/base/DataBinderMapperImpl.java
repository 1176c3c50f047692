/*
 * Maps the base module's four layout resource ids and layout tags to their binding classes.
 * getDataBinder converts a layout id to a local constant and builds the binding only when the root
 * view's tag matches exactly. getLayoutId does the reverse lookup from tag to layout id. Layouts
 * this mapper does not know give null or 0, and collectDependencies supplies the library mapper
 * for those.
 */
package com.garretro.base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.base.databinding.ItemDialogCheckBindingImpl;
import com.garretro.base.databinding.ItemDialogTextCenterBindingImpl;
import com.garretro.base.databinding.ItemDialogTextLeftBindingImpl;
import com.garretro.base.databinding.ItemRecommendProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the base module's layouts to their binding classes. A layout that is not listed here
 * yields null or 0, so the mappers from collectDependencies can be asked instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_ITEMDIALOGCHECK = 1;

  private static final int LAYOUT_ITEMDIALOGTEXTCENTER = 2;

  private static final int LAYOUT_ITEMDIALOGTEXTLEFT = 3;

  private static final int LAYOUT_ITEMRECOMMENDPRODUCT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_check, LAYOUT_ITEMDIALOGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_text_center, LAYOUT_ITEMDIALOGTEXTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_text_left, LAYOUT_ITEMDIALOGTEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_product, LAYOUT_ITEMRECOMMENDPRODUCT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not a key, so this gives 0, the switch is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDIALOGCHECK: {
          // The tag must equal this exact string. Any other tag throws rather than falling back to
          // another mapper.
          if ("layout/item_dialog_check_0".equals(tag)) {
            return new ItemDialogCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGTEXTCENTER: {
          if ("layout/item_dialog_text_center_0".equals(tag)) {
            return new ItemDialogTextCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_text_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGTEXTLEFT: {
          if ("layout/item_dialog_text_left_0".equals(tag)) {
            return new ItemDialogTextLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_text_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDPRODUCT: {
          if ("layout/item_recommend_product_0".equals(tag)) {
            return new ItemRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_product is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the four layouts has a multi-view binding, so even a known, tagged layout returns
    // null here. Only a missing tag on the first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same value used for a missing layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name, "_all". Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and ids unknown here are looked up through this one library mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so _all is the only bindable name this module reports.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each key repeats the tag checked in getDataBinder, so both directions of the mapping must
      // stay in step when a layout is added or renamed.
      sKeys.put("layout/item_dialog_check_0", R.layout.item_dialog_check);
      sKeys.put("layout/item_dialog_text_center_0", R.layout.item_dialog_text_center);
      sKeys.put("layout/item_dialog_text_left_0", R.layout.item_dialog_text_left);
      sKeys.put("layout/item_recommend_product_0", R.layout.item_recommend_product);
    }
  }
}
