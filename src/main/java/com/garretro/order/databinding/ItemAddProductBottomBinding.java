/*
 * Wraps the add-product bottom layout, which exposes no named child views and no variables, so the
 * only view reachable through it is the root. The static helpers inflate or bind that layout
 * through DataBindingUtil and return the concrete subclass it builds.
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
 * Binding base for R.layout.item_add_product_bottom.
 */
public abstract class ItemAddProductBottomBinding extends ViewDataBinding {
  /**
   * Takes only the binding component, root and local field count; the subclass passes 0 for the
   * count.
   */
  protected ItemAddProductBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddProductBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddProductBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; either way the binding for the inflated
    // layout is returned.
    return DataBindingUtil.<ItemAddProductBottomBinding>inflate(inflater, com.garretro.order.R.layout.item_add_product_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddProductBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddProductBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddProductBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemAddProductBottomBinding)bind(component, view, com.garretro.order.R.layout.item_add_product_bottom);
  }
}
