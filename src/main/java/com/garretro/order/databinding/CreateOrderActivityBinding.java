/*
 * Gives typed access to the create_order_activity layout, whose only named view is the container
 * FrameLayout. The inflate overloads create a new view tree from that layout, and the bind
 * overloads wrap one that was inflated elsewhere. Overloads that take no DataBindingComponent
 * substitute DataBindingUtil's default one. The concrete subclass locates the container and passes
 * it up through the protected constructor.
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

public abstract class CreateOrderActivityBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id container. It is marked non-null, so it can be used without a check.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes nothing.
   */
  protected CreateOrderActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static CreateOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then takes the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater: the tree is added to root only when
    // attachToRoot is true.
    return (CreateOrderActivityBinding)DataBindingUtil.<com.garretro.order.databinding.CreateOrderActivityBinding>inflate(inflater, com.garretro.order.R.layout.create_order_activity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CreateOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent and false attach leave the root view detached for the caller to place.
    return (CreateOrderActivityBinding)DataBindingUtil.<com.garretro.order.databinding.CreateOrderActivityBinding>inflate(inflater, com.garretro.order.R.layout.create_order_activity, null, false, _bindingComponent);
  }

  public static CreateOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CreateOrderActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps an existing view from create_order_activity instead of inflating a new one.
    return (CreateOrderActivityBinding)bind(_bindingComponent, view, com.garretro.order.R.layout.create_order_activity);
  }
}
