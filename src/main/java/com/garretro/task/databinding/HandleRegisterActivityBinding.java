/*
 * Gives typed access to the handle_register_activity layout. Every inflate and bind overload ends
 * in DataBindingUtil with that layout id, fills in the default DataBindingComponent when none is
 * passed, and casts the result to this type.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garretro.task.R;

/**
 * Binding for the handle_register_activity layout. It exposes only the FrameLayout with id container,
 * which is non-null once bound.
 */
public abstract class HandleRegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * localFieldCount is how many observable fields the subclass tracks; container is set here once
   * and stays final.
   */
  protected HandleRegisterActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  @NonNull
  public static HandleRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HandleRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (HandleRegisterActivityBinding)DataBindingUtil.<HandleRegisterActivityBinding>inflate(inflater, R.layout.handle_register_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HandleRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params on the layout's root, which
    // need a parent to apply, are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HandleRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HandleRegisterActivityBinding)DataBindingUtil.<HandleRegisterActivityBinding>inflate(inflater, R.layout.handle_register_activity, null, false, bindingComponent);
  }

  public static HandleRegisterActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HandleRegisterActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from handle_register_activity.
    return (HandleRegisterActivityBinding)bind(bindingComponent, view, R.layout.handle_register_activity);
  }
}
