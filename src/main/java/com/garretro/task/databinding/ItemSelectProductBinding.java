/*
 * Gives typed access to two TextViews, tvConst and tvName, in the item_select_product layout.
 * Static factories either inflate that layout or wrap a view already inflated from it. Both paths
 * go through the data binding library, which builds the concrete subclass. Overloads without a
 * component argument use DataBindingUtil's default component. Overloads without a parent inflate
 * with a null root and attachToRoot false.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemSelectProductBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvConst;

  @NonNull
  public final TextView tvName;

  /**
   * Stores views already found by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable fields may be watched.
   */
  protected ItemSelectProductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvConst, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConst = tvConst;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // view is also added to root.
    return DataBindingUtil.<ItemSelectProductBinding>inflate(inflater, com.garretro.task.R.layout.item_select_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the returned root view has no container-derived layout parameters.
    return DataBindingUtil.<ItemSelectProductBinding>inflate(inflater, com.garretro.task.R.layout.item_select_product, null, false, component);
  }

  public static ItemSelectProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view must be the root of an item_select_product
    // layout.
    return (ItemSelectProductBinding)bind(component, view, com.garretro.task.R.layout.item_select_product);
  }
}
