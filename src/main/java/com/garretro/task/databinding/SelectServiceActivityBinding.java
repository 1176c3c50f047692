/*
 * Exposes the select_service_activity layout's container FrameLayout as a typed field. Static
 * factories create the binding by inflating the layout, with or without a parent, or by binding an
 * existing view. Overloads lacking a DataBindingComponent use DataBindingUtil's default and
 * delegate to the overloads that take one. The class declares no variables, so it has no setter.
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

public abstract class SelectServiceActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * container is final and assigned once, from the view array the subclass resolves.
   * localFieldCount is the number of observables tracked, which the subclass passes as zero.
   */
  protected SelectServiceActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static SelectServiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument fixes the return type. With attachToRoot false and a non-null root, the
    // root only supplies layout parameters.
    return DataBindingUtil.<SelectServiceActivityBinding>inflate(inflater, com.garretro.task.R.layout.select_service_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add the returned binding's root view to the
    // hierarchy.
    return DataBindingUtil.<SelectServiceActivityBinding>inflate(inflater, com.garretro.task.R.layout.select_service_activity, null, false, component);
  }

  public static SelectServiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectServiceActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from select_service_activity so that the cast to this type matches.
    return (SelectServiceActivityBinding)bind(component, view, com.garretro.task.R.layout.select_service_activity);
  }
}
