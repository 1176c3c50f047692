/*
 * Gives typed access to the create_order_fragment layout. It holds four EditText, four
 * RelativeLayout, one RecyclerView and thirteen TextView fields, plus the CreateOrderVM kept in
 * mVm. The inflate overloads create a new view tree from the layout, and the bind overloads wrap
 * an existing one. Overloads without a component use DataBindingUtil's default. setVm is abstract,
 * so how the model reaches the views is up to the subclass. The view fields are final and set once
 * in the constructor, so they stay fixed for the binding's lifetime.
 */
package com.garretro.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.order.module.create.CreateOrderVM;

public abstract class CreateOrderFragmentBinding extends ViewDataBinding {
  // variables
  @Nullable
  @Bindable
  protected CreateOrderVM mVm;

  /**
   * Returns the model last passed to setVm, or null if none has been set.
   */
  @Nullable
  public CreateOrderVM getVm() {
    return mVm;
  }

  /**
   * Implementations decide how a new model reaches the views. The null annotation shows a null
   * model must be accepted.
   */
  public abstract void setVm(@Nullable CreateOrderVM CreateOrderVM);

  /**
   * The EditText fields only give callers direct access to these views. Nothing in this class
   * reads from them or writes to them.
   */
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etDeliveryAddress;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final RelativeLayout rlCanUserInfo;

  @NonNull
  public final RelativeLayout rlPlanTime;

  @NonNull
  public final RelativeLayout rlProvince;

  @NonNull
  public final RelativeLayout rlSalesMan;

  /**
   * The product list view, exposed so the caller can set its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCity;

  /**
   * Exposed so callers can attach a click listener. Nothing in this class sets one.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryCity;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * The views must be passed in exactly this order, which follows the field names alphabetically.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but wires the
   * wrong view to a field.
   */
  protected CreateOrderFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContact, EditText etContactPhone, EditText etDeliveryAddress,
      EditText etRemarks, RelativeLayout rlCanUserInfo, RelativeLayout rlPlanTime,
      RelativeLayout rlProvince, RelativeLayout rlSalesMan, RecyclerView rvProduct, TextView tvCity,
      TextView tvCommit, TextView tvContact, TextView tvContactPhone, TextView tvCount,
      TextView tvDeliveryAddress, TextView tvDeliveryCity, TextView tvInfo, TextView tvPlanTime,
      TextView tvSeller, TextView tvTotal, TextView tvUserInfo, TextView tvUserName) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observable slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContactPhone = etContactPhone;
    this.etDeliveryAddress = etDeliveryAddress;
    this.etRemarks = etRemarks;
    this.rlCanUserInfo = rlCanUserInfo;
    this.rlPlanTime = rlPlanTime;
    this.rlProvince = rlProvince;
    this.rlSalesMan = rlSalesMan;
    this.rvProduct = rvProduct;
    this.tvCity = tvCity;
    this.tvCommit = tvCommit;
    this.tvContact = tvContact;
    this.tvContactPhone = tvContactPhone;
    this.tvCount = tvCount;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryCity = tvDeliveryCity;
    this.tvInfo = tvInfo;
    this.tvPlanTime = tvPlanTime;
    this.tvSeller = tvSeller;
    this.tvTotal = tvTotal;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates create_order_fragment and returns its binding. It is added to root only when
    // attachToRoot is true.
    return (CreateOrderFragmentBinding)DataBindingUtil.<com.garretro.order.databinding.CreateOrderFragmentBinding>inflate(inflater, com.garretro.order.R.layout.create_order_fragment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return (CreateOrderFragmentBinding)DataBindingUtil.<com.garretro.order.databinding.CreateOrderFragmentBinding>inflate(inflater, com.garretro.order.R.layout.create_order_fragment, null, false, _bindingComponent);
  }

  public static CreateOrderFragmentBinding bind(@NonNull View view) {
    // Uses the default component, then takes the two-argument bind path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CreateOrderFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view already inflated from create_order_fragment instead of creating a new tree.
    return (CreateOrderFragmentBinding)bind(_bindingComponent, view, com.garretro.order.R.layout.create_order_fragment);
  }
}
