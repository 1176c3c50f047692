/*
 * Typed access to the FrameLayout and YcToolbar of panoramic_select_activity, set once through the
 * constructor by a concrete subclass. Inflation takes a parent and an attach flag and ends in
 * DataBindingUtil.inflate with that layout id. Binding wraps an existing tree through the
 * base-class bind. The two-step overloads pass DataBindingUtil's default component.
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
import com.garretro.base.widgets.toolbar.YcToolbar;

import com.garretro.task.R;

public abstract class PanoramicSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YcToolbar tbTitle;

  protected PanoramicSelectActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, YcToolbar tbTitle) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.tbTitle = tbTitle;
  }

  @NonNull
  public static PanoramicSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanoramicSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument lets DataBindingUtil.inflate return this type without a cast.
    return DataBindingUtil.<PanoramicSelectActivityBinding>inflate(inflater, R.layout.panoramic_select_activity, root, attachToRoot, bindingComponent);
  }

  public static PanoramicSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PanoramicSelectActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Unlike inflate, this reuses the views already in the tree rather than creating new ones.
    return (PanoramicSelectActivityBinding)bind(bindingComponent, view, R.layout.panoramic_select_activity);
  }
}
