/*
 * Gives typed access to the add_product_fragment layout. Its fields hold the bottom bar layouts,
 * the product RecyclerView and the OK TextView, and mVm holds the AddProductVM that the layout
 * reads from. The inflate overloads create the view tree, and the bind overloads wrap an existing
 * one. Overloads without a component fall back to DataBindingUtil's default. setVm is left to the
 * subclass, which stores the model, marks it dirty and schedules a rebind. Views therefore change
 * only after that rebind runs, not during the setVm call.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.order.module.create.product.AddProductVM;

public abstract class AddProductFragmentBinding extends ViewDataBinding {
  // variables
  @Nullable
  @Bindable
  protected AddProductVM mVm;

  /**
   * Returns whatever setVm last stored, or null before the first call.
   */
  @Nullable
  public AddProductVM getVm() {
    return mVm;
  }

  /**
   * A null model is accepted. The binding then shows zero counts and totals and passes a null list
   * to the RecyclerView.
   */
  public abstract void setVm(@Nullable AddProductVM AddProductVM);

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Its items are set from the model's products list by a binding adapter on every rebind that
   * touches that list.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Enabled or disabled by the binding from the model's count. Enabling or disabling it by hand is
   * overwritten at the next rebind that covers the count.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * The views arrive already located by the subclass. The subclass passes 4 for _localFieldCount,
   * one slot for each observable it watches.
   */
  protected AddProductFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, RelativeLayout rlBottom, RecyclerView rvProduct,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.rvProduct = rvProduct;
    this.tvOk = tvOk;
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (AddProductFragmentBinding)DataBindingUtil.<com.garretro.order.databinding.AddProductFragmentBinding>inflate(inflater, com.garretro.order.R.layout.add_product_fragment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view
    // itself.
    return (AddProductFragmentBinding)DataBindingUtil.<com.garretro.order.databinding.AddProductFragmentBinding>inflate(inflater, com.garretro.order.R.layout.add_product_fragment, null, false, _bindingComponent);
  }

  public static AddProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddProductFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view already inflated from add_product_fragment, instead of inflating a new one.
    return (AddProductFragmentBinding)bind(_bindingComponent, view, com.garretro.order.R.layout.add_product_fragment);
  }
}
