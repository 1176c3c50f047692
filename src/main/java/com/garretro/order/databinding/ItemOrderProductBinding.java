/*
 * Gives typed access to an order product row's tvCount, tvName and tvTotal TextViews, with no
 * bound variables. The concrete subclass locates these views and passes them to the protected
 * constructor. The static inflate and bind helpers route the item_order_product layout id through
 * DataBindingUtil.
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
 * Binding base for R.layout.item_order_product.
 */
public abstract class ItemOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * Views arrive in alphabetical field order, which differs from their slot order in the subclass.
   */
  protected ItemOrderProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCount, android.widget.TextView tvName, android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit component lets a caller supply binding adapters other than the default
    // component's.
    return DataBindingUtil.<ItemOrderProductBinding>inflate(inflater, com.garretro.order.R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type; a view inflated from another layout fails the cast.
   */
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemOrderProductBinding)bind(component, view, com.garretro.order.R.layout.item_order_product);
  }
}
