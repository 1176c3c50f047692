/*
 * Binds the scan_code_activity layout to a ScanCodeVM. It exposes the container FrameLayout, the
 * ivLight ImageView and two TextViews as final view references, and keeps the model in a bindable
 * field. Every static factory ends in either DataBindingUtil.inflate or ViewDataBinding.bind with
 * that layout id, so the concrete subclass does the view lookup and the model wiring. Callers
 * inflate or bind first, then call setVm; until then getVm returns null.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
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
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.scan.ScanCodeVM;

@SuppressWarnings("unchecked")
public abstract class ScanCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvTips;

  /**
   * Written only by setVm in the subclass; read by getVm, and read again by the subclass's ivLight
   * handler at the moment a click arrives.
   */
  @Bindable
  protected ScanCodeVM mVm;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable model fields may be registered.
   */
  protected ScanCodeActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivLight, TextView tvFlashlight,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLight = ivLight;
    this.tvFlashlight = tvFlashlight;
    this.tvTips = tvTips;
  }

  public abstract void setVm(@Nullable ScanCodeVM vm);

  @Nullable
  public ScanCodeVM getVm() {
    return mVm;
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ScanCodeActivityBinding>inflate(inflater, R.layout.scan_code_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view tree.
    return DataBindingUtil.<ScanCodeActivityBinding>inflate(inflater, R.layout.scan_code_activity, null, false, bindingComponent);
  }

  public static ScanCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScanCodeActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from scan_code_activity; the result is cast to this type.
    return (ScanCodeActivityBinding)bind(bindingComponent, view, R.layout.scan_code_activity);
  }
}
