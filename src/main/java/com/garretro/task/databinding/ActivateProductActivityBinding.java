/*
 * Declares the binding for the activate_product_activity layout. The inflate overloads create the
 * view tree through DataBindingUtil, bind attaches to a view tree that already exists, and
 * ActivateProductActivityBindingImpl extends this class as the concrete binding. The only view
 * exposed is the container FrameLayout, and the layout has no variables to set.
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

public abstract class ActivateProductActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivateProductActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivateProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivateProductActivityBinding)DataBindingUtil.<ActivateProductActivityBinding>inflate(inflater, com.garretro.task.R.layout.activate_product_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivateProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return (ActivateProductActivityBinding)DataBindingUtil.<ActivateProductActivityBinding>inflate(inflater, com.garretro.task.R.layout.activate_product_activity, null, false, bindingComponent);
  }

  public static ActivateProductActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivateProductActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view that was already inflated from activate_product_activity, with the layout id
    // fixed to that layout.
    return (ActivateProductActivityBinding)bind(bindingComponent, view, com.garretro.task.R.layout.activate_product_activity);
  }
}
