/*
 * Gives typed access to the order-succeed activity layout, whose one named child is the
 * FrameLayout container, with no bound variables. The concrete subclass passes that view to the
 * protected constructor. The static inflate and bind overloads all end in DataBindingUtil with
 * this layout id, filling in the default component when none is given.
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

/**
 * Binding base for R.layout.order_succeed_activity.
 */
public abstract class OrderSucceedActivityBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it points at the view found when the binding was
   * built.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  protected OrderSucceedActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static OrderSucceedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSucceedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<OrderSucceedActivityBinding>inflate(inflater, com.garretro.order.R.layout.order_succeed_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSucceedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSucceedActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSucceedActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the binding built for this layout; another layout's view fails the cast.
    return (OrderSucceedActivityBinding)bind(component, view, com.garretro.order.R.layout.order_succeed_activity);
  }
}
