/*
 * Data-binding class for the info_enter_detail_fragment layout. It holds final references to the
 * layout's edit fields, row containers and labels, plus the bindable view model. A concrete
 * subclass must supply setVm. The static inflate overloads inflate the layout through
 * DataBindingUtil and cast the result to this type, while bind attaches to a view that has already
 * been inflated. Each overload without a DataBindingComponent delegates to its counterpart,
 * passing DataBindingUtil's default component.
 */
package com.garretro.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.order.R;
import com.garretro.order.module.user.detail.InfoEnterDetailVM;

public abstract class InfoEnterDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAli;

  @NonNull
  public final EditText etJd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvWechat;

  /**
   * Marked bindable so the binding framework can treat it as an observable property. getVm returns
   * it as is, so it reads null until something assigns it.
   */
  @Bindable
  protected InfoEnterDetailVM mVm;

  /**
   * The views are handed in rather than looked up here, so the caller must pass instances that
   * match the layout. The component, root and local field count go to ViewDataBinding before any
   * view reference is stored.
   */
  protected InfoEnterDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etAddress, EditText etAli, EditText etJd, EditText etName,
      EditText etNumber, EditText etRemark, EditText etWechat, RelativeLayout rlArea,
      RelativeLayout rlBirthday, RelativeLayout rlSex, TextView tvAddress, TextView tvAli,
      TextView tvArea, TextView tvAreaValue, TextView tvBirthday, TextView tvBirthdayValue,
      TextView tvJd, TextView tvName, TextView tvNumber, TextView tvRemark, TextView tvSave,
      TextView tvSex, TextView tvSexValue, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etAli = etAli;
    this.etJd = etJd;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.etWechat = etWechat;
    this.rlArea = rlArea;
    this.rlBirthday = rlBirthday;
    this.rlSex = rlSex;
    this.tvAddress = tvAddress;
    this.tvAli = tvAli;
    this.tvArea = tvArea;
    this.tvAreaValue = tvAreaValue;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvJd = tvJd;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSexValue = tvSexValue;
    this.tvWechat = tvWechat;
  }

  /**
   * Left abstract, so the concrete binding decides how a new model is stored and which views it
   * refreshes. Null is an accepted argument.
   */
  public abstract void setVm(@Nullable InfoEnterDetailVM vm);

  @Nullable
  public InfoEnterDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static InfoEnterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoEnterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding created for this layout id. With
    // attachToRoot true, the inflated view is added to root; root may be null.
    return (InfoEnterDetailFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.info_enter_detail_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InfoEnterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoEnterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the resulting root view is not
    // attached to any hierarchy.
    return (InfoEnterDetailFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.info_enter_detail_fragment, null, false, bindingComponent);
  }

  public static InfoEnterDetailFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate shortcuts do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InfoEnterDetailFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id. The given view is therefore expected
    // to be the root of an info_enter_detail_fragment layout.
    return (InfoEnterDetailFragmentBinding)bind(bindingComponent, view, R.layout.info_enter_detail_fragment);
  }
}
