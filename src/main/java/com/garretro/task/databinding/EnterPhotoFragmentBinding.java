/*
 * Abstract binding for enter_photo_fragment that exposes a RecyclerView rvEnter and a bindable
 * EnterPhotoVM variable, vm. The protected constructor stores the view found by the subclass.
 * setVm is left to the subclass, while getVm returns whatever mVm holds, which is null before any
 * set. Static inflate and bind methods create instances through DataBindingUtil, using the default
 * DataBindingComponent when none is supplied.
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
import com.garretro.task.module.activate.photo.EnterPhotoVM;

public abstract class EnterPhotoFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView rvEnter;

  /**
   * Written by the subclass's setVm; getVm reads it without any lock.
   */
  @Bindable
  protected EnterPhotoVM mVm;

  protected EnterPhotoFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEnter = rvEnter;
  }

  /**
   * The subclass only stores the value, so setting vm schedules no rebind.
   */
  public abstract void setVm(@Nullable EnterPhotoVM vm);

  @Nullable
  public EnterPhotoVM getVm() {
    return mVm;
  }

  @NonNull
  public static EnterPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<EnterPhotoFragmentBinding>inflate(inflater, com.garretro.task.R.layout.enter_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnterPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element are not
    // applied.
    return DataBindingUtil.<EnterPhotoFragmentBinding>inflate(inflater, com.garretro.task.R.layout.enter_photo_fragment, null, false, component);
  }

  public static EnterPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EnterPhotoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from enter_photo_fragment for the cast to hold.
    return (EnterPhotoFragmentBinding)bind(component, view, com.garretro.task.R.layout.enter_photo_fragment);
  }
}
