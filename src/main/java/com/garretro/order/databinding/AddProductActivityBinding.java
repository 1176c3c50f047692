/*
 * Gives typed access to the add_product_activity layout through the Android data binding library.
 * The inflate overloads build a new view tree from that layout, and the bind overloads wrap a view
 * tree that already exists. Every overload without a DataBindingComponent passes DataBindingUtil's
 * default component. So each path ends in a single DataBindingUtil or ViewDataBinding call that
 * names add_product_activity. The concrete subclass finds the container view and hands it to the
 * constructor.
 */
package com.garretro.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AddProductActivityBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id container. It is marked non-null, so callers use it without a null
   * check.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because this layout
   * watches no observable fields.
   */
  protected AddProductActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the others without a component delegate here with
    // DataBindingUtil.getDefaultComponent(). A project-wide component therefore applies without
    // the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (AddProductActivityBinding)DataBindingUtil.<com.garretro.order.databinding.AddProductActivityBinding>inflate(inflater, com.garretro.order.R.layout.add_product_activity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a null parent and attachToRoot false, the new tree hangs nowhere. The caller must add
    // the binding's root view itself.
    return (AddProductActivityBinding)DataBindingUtil.<com.garretro.order.databinding.AddProductActivityBinding>inflate(inflater, com.garretro.order.R.layout.add_product_activity, null, false, _bindingComponent);
  }

  public static AddProductActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddProductActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view that was inflated elsewhere from add_product_activity, instead of inflating a
    // new one.
    return (AddProductActivityBinding)bind(_bindingComponent, view, com.garretro.order.R.layout.add_product_activity);
  }
}
