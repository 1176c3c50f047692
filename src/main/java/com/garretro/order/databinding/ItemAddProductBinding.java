/*
 * Gives typed access to the add-product row: the cost EditText etCost, the ImageViews ivAdd,
 * ivDelete and ivLess, and the TextViews tvCount and tvName, with no bound variables. The concrete
 * subclass calls the protected constructor with views already located. The static inflate and bind
 * helpers pass the item_add_product layout id to DataBindingUtil and cast its result.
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
 * Binding base for R.layout.item_add_product.
 */
public abstract class ItemAddProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCost;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivLess;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Arguments come in field order, not layout order; the subclass maps each one from its slot
   * before calling this.
   */
  protected ItemAddProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCost, android.widget.ImageView ivAdd, android.widget.ImageView ivDelete, android.widget.ImageView ivLess, android.widget.TextView tvCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCost = etCost;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivLess = ivLess;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemAddProductBinding>inflate(inflater, com.garretro.order.R.layout.item_add_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_add_product; a view from another layout fails the
    // cast.
    return (ItemAddProductBinding)bind(component, view, com.garretro.order.R.layout.item_add_product);
  }
}
