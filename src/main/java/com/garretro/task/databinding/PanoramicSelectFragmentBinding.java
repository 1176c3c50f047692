/*
 * Typed access to the RecyclerView rvPanoramic and the TextView tvConfirm of
 * panoramic_select_fragment, plus the PanoramicSelectVM variable that the layout reads. getVm
 * returns the stored mVm, while setVm is left to a subclass so it can store the value and schedule
 * a rebind. The inflate overloads end in DataBindingUtil.inflate with the layout id and a parent,
 * and the bind overloads wrap an existing tree through the base-class bind. Both two-step
 * overloads pass DataBindingUtil's default component.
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
import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.garretro.task.module.insta360.select.PanoramicSelectVM;

import com.garretro.task.R;

public abstract class PanoramicSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPanoramic;

  @NonNull
  public final TextView tvConfirm;

  protected PanoramicSelectFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvPanoramic, TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.rvPanoramic = rvPanoramic;
    this.tvConfirm = tvConfirm;
  }

  @Bindable
  protected PanoramicSelectVM mVm;

  /**
   * Declared abstract so the subclass that owns the dirty flags decides what else a new value
   * triggers.
   */
  public abstract void setVm(@Nullable PanoramicSelectVM vm);

  @Nullable
  public PanoramicSelectVM getVm() {
    return mVm;
  }

  @NonNull
  public static PanoramicSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanoramicSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PanoramicSelectFragmentBinding>inflate(inflater, R.layout.panoramic_select_fragment, root, attachToRoot, bindingComponent);
  }

  public static PanoramicSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PanoramicSelectFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (PanoramicSelectFragmentBinding)bind(bindingComponent, view, R.layout.panoramic_select_fragment);
  }
}
