/*
 * Typed access to the single ImageView of the item_uploaded_photo_view layout. Each inflate
 * overload ends in DataBindingUtil.inflate with that layout id, and each bind overload ends in the
 * base-class bind over an existing view. The shorter overloads fill in DataBindingUtil's default
 * component. The ImageView is set once, in the constructor, by a concrete subclass that finds it
 * in the inflated tree.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class ItemUploadedPhotoViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  protected ItemUploadedPhotoViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemUploadedPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUploadedPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return DataBindingUtil.<ItemUploadedPhotoViewBinding>inflate(inflater, com.garretro.task.R.layout.item_uploaded_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadedPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUploadedPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUploadedPhotoViewBinding>inflate(inflater, com.garretro.task.R.layout.item_uploaded_photo_view, null, false, component);
  }

  public static ItemUploadedPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUploadedPhotoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemUploadedPhotoViewBinding)bind(component, view, com.garretro.task.R.layout.item_uploaded_photo_view);
  }
}
