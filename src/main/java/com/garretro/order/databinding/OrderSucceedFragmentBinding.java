/*
 * Abstract binding base for the order_succeed_fragment layout, exposing twelve of its views as
 * final fields plus the bindable OrderSucceedVM held in mVm. The static inflate and bind overloads
 * go through DataBindingUtil with this layout's id and return the concrete subclass. That subclass
 * fills the fields by passing each located view to the protected constructor and implements setVm.
 * Overloads without a DataBindingComponent use DataBindingUtil's default component.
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
import com.garretro.order.module.order.OrderSucceedVM;

/**
 * Binding base for R.layout.order_succeed_fragment.
 */
public abstract class OrderSucceedFragmentBinding extends ViewDataBinding {
  /**
   * Null until setVm runs. The subclass reads it only when a click happens, so a later setVm
   * changes which view model receives clicks.
   */
  @Nullable
  @Bindable
  protected OrderSucceedVM mVm;

  @Nullable
  public OrderSucceedVM getVm() {
    return mVm;
  }

  /**
   * The subclass stores the value in mVm, notifies BR.vm and requests a rebind.
   */
  public abstract void setVm(@Nullable OrderSucceedVM vm);

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlAddress;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlContactName;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlContactPhone;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlDealMan;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlDeliveryType;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlOrderNumber;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlPlanTime;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlRemark;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlTaskNo;

  @NonNull
  public final com.garretro.base.widgets.common.KeyValueLayout kvlTaskStatus;

  @NonNull
  public final android.widget.LinearLayout llProduct;

  @NonNull
  public final android.widget.TextView tvConst;

  /**
   * Views arrive in alphabetical field order, not layout order, and the subclass must pass each
   * bindings slot in exactly this sequence. Ten parameters share the KeyValueLayout type, so a
   * swap would still compile.
   */
  protected OrderSucceedFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.garretro.base.widgets.common.KeyValueLayout kvlAddress, com.garretro.base.widgets.common.KeyValueLayout kvlContactName, com.garretro.base.widgets.common.KeyValueLayout kvlContactPhone, com.garretro.base.widgets.common.KeyValueLayout kvlDealMan, com.garretro.base.widgets.common.KeyValueLayout kvlDeliveryType, com.garretro.base.widgets.common.KeyValueLayout kvlOrderNumber, com.garretro.base.widgets.common.KeyValueLayout kvlPlanTime, com.garretro.base.widgets.common.KeyValueLayout kvlRemark, com.garretro.base.widgets.common.KeyValueLayout kvlTaskNo, com.garretro.base.widgets.common.KeyValueLayout kvlTaskStatus, android.widget.LinearLayout llProduct, android.widget.TextView tvConst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kvlAddress = kvlAddress;
    this.kvlContactName = kvlContactName;
    this.kvlContactPhone = kvlContactPhone;
    this.kvlDealMan = kvlDealMan;
    this.kvlDeliveryType = kvlDeliveryType;
    this.kvlOrderNumber = kvlOrderNumber;
    this.kvlPlanTime = kvlPlanTime;
    this.kvlRemark = kvlRemark;
    this.kvlTaskNo = kvlTaskNo;
    this.kvlTaskStatus = kvlTaskStatus;
    this.llProduct = llProduct;
    this.tvConst = tvConst;
  }

  @NonNull
  public static OrderSucceedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSucceedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<OrderSucceedFragmentBinding>inflate(inflater, com.garretro.order.R.layout.order_succeed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSucceedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSucceedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSucceedFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast narrows the general binding from ViewDataBinding.bind to this layout's type.
    return (OrderSucceedFragmentBinding)bind(component, view, com.garretro.order.R.layout.order_succeed_fragment);
  }
}
