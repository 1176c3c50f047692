/*
 * Abstract binding base for the avtive_confirm_activity layout, which exposes one FrameLayout
 * named container and declares no variables. The inflate and bind overloads resolve that layout
 * through DataBindingUtil and return the concrete subclass. That subclass passes the container
 * view to the protected constructor. Overloads without a DataBindingComponent use the default one.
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

public abstract class AvtiveConfirmActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected AvtiveConfirmActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AvtiveConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvtiveConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AvtiveConfirmActivityBinding>inflate(inflater, com.garretro.task.R.layout.avtive_confirm_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AvtiveConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvtiveConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AvtiveConfirmActivityBinding>inflate(inflater, com.garretro.task.R.layout.avtive_confirm_activity, null, false, component);
  }

  public static AvtiveConfirmActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AvtiveConfirmActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast narrows the general binding to this layout's type.
    return (AvtiveConfirmActivityBinding)bind(component, view, com.garretro.task.R.layout.avtive_confirm_activity);
  }
}
