/*
 * Typed view binding for the uploaded_photo_activity layout, whose only exposed view is the
 * container FrameLayout. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id, and the overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * bind overloads attach the same type to a view already inflated from this layout instead of
 * inflating a new one.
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

public abstract class UploadedPhotoActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Only subclasses construct this; _localFieldCount tells the base class how many observable
   * fields it has to track.
   */
  protected UploadedPhotoActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static UploadedPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadedPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadedPhotoActivityBinding>inflate(inflater, com.garretro.task.R.layout.uploaded_photo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UploadedPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller has to add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static UploadedPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadedPhotoActivityBinding>inflate(inflater, com.garretro.task.R.layout.uploaded_photo_activity, null, false, component);
  }

  public static UploadedPhotoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UploadedPhotoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UploadedPhotoActivityBinding)bind(component, view, com.garretro.task.R.layout.uploaded_photo_activity);
  }
}
