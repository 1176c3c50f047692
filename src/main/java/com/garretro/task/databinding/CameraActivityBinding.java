/*
 * Abstract binding for the camera_activity layout that exposes its FrameLayout container and
 * ImageView ivCancel as final fields. Callers get an instance by inflating the layout or by
 * binding an existing view. Both paths go through DataBindingUtil with a DataBindingComponent,
 * using the default one when none is passed. The concrete subclass fills the fields from the
 * mapped views.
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
import android.widget.ImageView;

import com.garretro.task.R;

public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCancel;

  protected CameraActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView ivCancel) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.ivCancel = ivCancel;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CameraActivityBinding>inflate(inflater, R.layout.camera_activity, root, attachToRoot, bindingComponent);
  }

  public static CameraActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CameraActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must come from camera_activity, since the cast assumes the returned binding is a
    // CameraActivityBinding.
    return (CameraActivityBinding)bind(bindingComponent, view, R.layout.camera_activity);
  }
}
