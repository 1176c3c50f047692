/*
 * Abstract holder for the product_fragment layout, giving typed access to its product RecyclerView
 * and holding a SelectProductVM for a subclass. The inflate and bind methods all go through
 * DataBindingUtil with R.layout.product_fragment. The overloads without a DataBindingComponent use
 * the default one, and the returned object is the concrete binding the library registers for this
 * layout.
 */
package com.garretro.task.databinding;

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

import com.garretro.task.R;
import com.garretro.task.module.select.SelectProductVM;

public abstract class ProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Written only by the subclass's setVm and null until then; getVm returns it.
   */
  @Bindable
  protected SelectProductVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; rvProduct comes from its
   * mapped array.
   */
  protected ProductFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProduct = rvProduct;
  }

  public abstract void setVm(@Nullable SelectProductVM vm);

  @Nullable
  public SelectProductVM getVm() {
    return mVm;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument lets the result come back typed without a cast.
    return DataBindingUtil.<ProductFragmentBinding>inflate(inflater, R.layout.product_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach the returned view itself.
    return DataBindingUtil.<ProductFragmentBinding>inflate(inflater, R.layout.product_fragment, null, false, bindingComponent);
  }

  public static ProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from product_fragment.
   */
  public static ProductFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProductFragmentBinding)bind(bindingComponent, view, R.layout.product_fragment);
  }
}
