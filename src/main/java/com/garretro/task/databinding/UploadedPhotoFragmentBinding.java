/*
 * Typed binding for uploaded_photo_fragment that exposes the two button TextViews, the uploaded
 * list RecyclerView and one variable, an UploadedPhotoVM. The subclass writes mVm through setVm,
 * and getVm reads it back. As in the activity binding, every inflate overload ends in
 * DataBindingUtil.inflate with this layout id, with the default component filled in when none is
 * given. bind wraps a view that was already inflated from the layout.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garretro.task.module.activate.uploaded.UploadedPhotoVM;

public abstract class UploadedPhotoFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnEnterPhoto;

  @NonNull
  public final RecyclerView rvUploaded;

  @Bindable
  protected UploadedPhotoVM mVm;

  protected UploadedPhotoFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCompleted, TextView btnEnterPhoto, RecyclerView rvUploaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompleted = btnCompleted;
    this.btnEnterPhoto = btnEnterPhoto;
    this.rvUploaded = rvUploaded;
  }

  /**
   * Abstract here because storing the model also has to set a dirty bit and request a rebind, and
   * only the concrete binding holds those flags.
   */
  public abstract void setVm(@Nullable UploadedPhotoVM vm);

  @Nullable
  public UploadedPhotoVM getVm() {
    return mVm;
  }

  @NonNull
  public static UploadedPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadedPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadedPhotoFragmentBinding>inflate(inflater, com.garretro.task.R.layout.uploaded_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UploadedPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root is not attached to anything.
   */
  @NonNull
  public static UploadedPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadedPhotoFragmentBinding>inflate(inflater, com.garretro.task.R.layout.uploaded_photo_fragment, null, false, component);
  }

  public static UploadedPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UploadedPhotoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UploadedPhotoFragmentBinding)bind(component, view, com.garretro.task.R.layout.uploaded_photo_fragment);
  }
}
