/*
 * Declares the binding for activate_product_fragment, which exposes the commit button, the
 * RecyclerView and the ActivateProductVM variable. The static inflate and bind overloads create or
 * attach the views through DataBindingUtil, with the layout id fixed to activate_product_fragment,
 * and they use the default component when none is given. ActivateProductFragmentBindingImpl
 * implements setVm; it records the view model and schedules the update.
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

import com.garretro.task.module.activate.ActivateProductVM;

public abstract class ActivateProductFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RecyclerView rvActive;

  @Bindable
  protected ActivateProductVM mVm;

  protected ActivateProductFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView btnCommit, RecyclerView rvActive) {
    super(bindingComponent, root, localFieldCount);
    this.btnCommit = btnCommit;
    this.rvActive = rvActive;
  }

  /**
   * ActivateProductFragmentBindingImpl sets mVm, marks it dirty, notifies BR.vm and requests a
   * rebind.
   */
  public abstract void setVm(@Nullable ActivateProductVM vm);

  @Nullable
  public ActivateProductVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivateProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivateProductFragmentBinding)DataBindingUtil.<ActivateProductFragmentBinding>inflate(inflater, com.garretro.task.R.layout.activate_product_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivateProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller must add the returned root itself.
    return (ActivateProductFragmentBinding)DataBindingUtil.<ActivateProductFragmentBinding>inflate(inflater, com.garretro.task.R.layout.activate_product_fragment, null, false, bindingComponent);
  }

  public static ActivateProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivateProductFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view that was already inflated from activate_product_fragment.
    return (ActivateProductFragmentBinding)bind(bindingComponent, view, com.garretro.task.R.layout.activate_product_fragment);
  }
}
