/*
 * Gives typed access to the trace code activity layout, whose only exposed view is the container
 * FrameLayout. Every inflate and bind overload resolves the trace_code_activity layout through
 * DataBindingUtil. Overloads without a component argument pass the default component, and those
 * without a parent inflate unattached with a null root.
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

public abstract class TraceCodeActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected TraceCodeActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    // _localFieldCount is the number of observable slots the subclass watches. The activity
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static TraceCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root lets the inflater take layout parameters from the parent even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TraceCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TraceCodeActivityBinding>inflate(inflater, com.garretro.task.R.layout.trace_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TraceCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TraceCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TraceCodeActivityBinding>inflate(inflater, com.garretro.task.R.layout.trace_code_activity, null, false, component);
  }

  public static TraceCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TraceCodeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the binding lookup which class to build. The cast assumes the view was
    // inflated from trace_code_activity.
    return (TraceCodeActivityBinding)bind(component, view, com.garretro.task.R.layout.trace_code_activity);
  }
}
