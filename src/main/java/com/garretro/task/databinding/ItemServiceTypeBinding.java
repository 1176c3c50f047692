/*
 * Gives typed access to the single TextView tvType in the item_service_type layout. Static
 * factories either inflate that layout or wrap a view already inflated from it, optionally with a
 * parent and a binding component. Overloads that omit the component use DataBindingUtil's default.
 * Overloads that omit the parent inflate with a null root and attachToRoot false. The library call
 * creates the concrete subclass, and the factory returns it typed as this class.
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

public abstract class ItemServiceTypeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * Receives the TextView from the subclass; _localFieldCount is the number of observable fields
   * passed to ViewDataBinding.
   */
  protected ItemServiceTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only to build layout parameters.
    return DataBindingUtil.<ItemServiceTypeBinding>inflate(inflater, com.garretro.task.R.layout.item_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is supplied, so the caller places the returned view itself.
    return DataBindingUtil.<ItemServiceTypeBinding>inflate(inflater, com.garretro.task.R.layout.item_service_type, null, false, component);
  }

  public static ItemServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemServiceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_service_type, because the result is cast to this type.
    return (ItemServiceTypeBinding)bind(component, view, com.garretro.task.R.layout.item_service_type);
  }
}
