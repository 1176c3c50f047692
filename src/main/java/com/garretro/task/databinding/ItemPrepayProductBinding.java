/*
 * Gives typed access to three views of the item_prepay_product layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in DataBindingUtil or the ViewDataBinding bind helper, which pick the concrete subclass and run
 * its constructor. The shorter overloads only fill in the default binding component, or a null
 * parent with attachToRoot false.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.garretro.base.widgets.common.KeyValueLayout;

public abstract class ItemPrepayProductBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final KeyValueLayout kvlCategory;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llModelParent;

  /**
   * Receives views the subclass has already located in the tree; _localFieldCount is the number of
   * observable fields the binding may listen to and goes straight to ViewDataBinding.
   */
  protected ItemPrepayProductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KeyValueLayout kvlCategory, LinearLayout llModel, LinearLayout llModelParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kvlCategory = kvlCategory;
    this.llModel = llModel;
    this.llModelParent = llModelParent;
  }

  @NonNull
  public static ItemPrepayProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrepayProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return DataBindingUtil.<ItemPrepayProductBinding>inflate(inflater, com.garretro.task.R.layout.item_prepay_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrepayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrepayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view has no layout parameters from a container
    // until a caller adds it to one.
    return DataBindingUtil.<ItemPrepayProductBinding>inflate(inflater, com.garretro.task.R.layout.item_prepay_product, null, false, component);
  }

  public static ItemPrepayProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPrepayProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view must be the root of an item_prepay_product
    // layout.
    return (ItemPrepayProductBinding)bind(component, view, com.garretro.task.R.layout.item_prepay_product);
  }
}
