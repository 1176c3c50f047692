/*
 * Declares typed handles for the settle_complete_fragment layout: two buttons and a paid label. It
 * also holds the SettleCompleteVM variable that receives their clicks. Static factories inflate
 * the layout or bind an existing view through DataBindingUtil. Overloads without a component use
 * the default and delegate to the overloads that take it. The subclass implements setVm and wires
 * the click callbacks.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garretro.task.module.settle.complete.SettleCompleteVM;

public abstract class SettleCompleteFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnWriteTask;

  @NonNull
  public final TextView tvPaid;

  /**
   * Marked Bindable so setVm can announce a replacement with BR.vm. It is null until set, and the
   * subclass's click handler checks for null before calling it.
   */
  @Bindable
  protected SettleCompleteVM mVm;

  /**
   * The three views arrive already cast from the subclass's resolved array. localFieldCount counts
   * tracked observables, which the subclass passes as zero.
   */
  protected SettleCompleteFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnBackHome, TextView btnWriteTask, TextView tvPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
    this.btnWriteTask = btnWriteTask;
    this.tvPaid = tvPaid;
  }

  /**
   * Implementations store the VM and request a rebind. With null, both button clicks are ignored.
   */
  public abstract void setVm(@Nullable SettleCompleteVM vm);

  @Nullable
  public SettleCompleteVM getVm() {
    return mVm;
  }

  @NonNull
  public static SettleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument fixes the return type. With attachToRoot false, a given root only provides
    // layout parameters.
    return DataBindingUtil.<SettleCompleteFragmentBinding>inflate(inflater, com.garretro.task.R.layout.settle_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettleCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return DataBindingUtil.<SettleCompleteFragmentBinding>inflate(inflater, com.garretro.task.R.layout.settle_complete_fragment, null, false, component);
  }

  public static SettleCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettleCompleteFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from settle_complete_fragment so the returned binding matches this
    // type.
    return (SettleCompleteFragmentBinding)bind(component, view, com.garretro.task.R.layout.settle_complete_fragment);
  }
}
