/*
 * Exposes the settle_complete_activity layout's container FrameLayout as a typed field. Static
 * factories create the binding by inflating the layout, with or without a parent, or by wrapping
 * an existing view. Overloads without a DataBindingComponent use DataBindingUtil's default and
 * delegate to the overloads that take one. No variables are declared, so there is no setter.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class SettleCompleteActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * container is final and assigned once from the subclass's resolved view array. localFieldCount
   * is how many observables are tracked, which the subclass passes as zero.
   */
  protected SettleCompleteActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static SettleCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettleCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument fixes the return type. With attachToRoot false and a non-null root, the
    // root only supplies layout parameters.
    return DataBindingUtil.<SettleCompleteActivityBinding>inflate(inflater, com.garretro.task.R.layout.settle_complete_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettleCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettleCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is supplied, so the caller has to add the returned binding's root view to the
    // hierarchy.
    return DataBindingUtil.<SettleCompleteActivityBinding>inflate(inflater, com.garretro.task.R.layout.settle_complete_activity, null, false, component);
  }

  public static SettleCompleteActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettleCompleteActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from settle_complete_activity so that the cast to this type matches.
    return (SettleCompleteActivityBinding)bind(component, view, com.garretro.task.R.layout.settle_complete_activity);
  }
}
