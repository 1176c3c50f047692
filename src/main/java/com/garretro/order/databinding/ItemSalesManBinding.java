/*
 * Gives typed access to the item_sales_man layout: rlParent, a CheckRelativeLayout from the base
 * widgets package, and the tvType TextView, with no bound variables. The static inflate and bind
 * helpers hand that layout id to DataBindingUtil and cast the result to this type.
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
 * Binding base for R.layout.item_sales_man.
 */
public abstract class ItemSalesManBinding extends ViewDataBinding {
  @NonNull
  public final com.garretro.base.widgets.common.CheckRelativeLayout rlParent;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The subclass passes the layout root as rlParent, so that field is the root view itself.
   */
  protected ItemSalesManBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.garretro.base.widgets.common.CheckRelativeLayout rlParent, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemSalesManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSalesManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSalesManBinding>inflate(inflater, com.garretro.order.R.layout.item_sales_man, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalesManBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left unattached for the caller to add.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSalesManBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSalesManBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view from another layout fails the cast.
    return (ItemSalesManBinding)bind(component, view, com.garretro.order.R.layout.item_sales_man);
  }
}
