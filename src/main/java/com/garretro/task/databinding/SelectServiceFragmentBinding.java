/*
 * Declares typed handles for the select_service_fragment layout: an OK button, two RecyclerViews
 * and a protect label. It also holds the SelectServiceVM variable those views are bound to. Static
 * factories inflate the layout or bind an existing view through DataBindingUtil. Overloads without
 * a component use the default one and delegate to the overloads that take it. The subclass
 * implements setVm and the binding passes.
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
import com.garretro.task.module.settle.select.SelectServiceVM;

public abstract class SelectServiceFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final TextView tvProtect;

  /**
   * Marked Bindable so setVm in the subclass can report a replacement with BR.vm. It is null until
   * set, and the subclass's binding pass and click handler both check for that.
   */
  @Bindable
  protected SelectServiceVM mVm;

  /**
   * The four views arrive already cast from the subclass's resolved array. localFieldCount counts
   * tracked observables, one in the subclass for the VM's protect field.
   */
  protected SelectServiceFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, RecyclerView rvService, RecyclerView rvTicket, TextView tvProtect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rvService = rvService;
    this.rvTicket = rvTicket;
    this.tvProtect = tvProtect;
  }

  /**
   * Implementations store the VM and request a rebind. With null, the protect label gets a null
   * text and OK clicks do nothing.
   */
  public abstract void setVm(@Nullable SelectServiceVM vm);

  @Nullable
  public SelectServiceVM getVm() {
    return mVm;
  }

  @NonNull
  public static SelectServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is fixed by the type argument. With attachToRoot false, a supplied root only
    // provides layout parameters.
    return DataBindingUtil.<SelectServiceFragmentBinding>inflate(inflater, com.garretro.task.R.layout.select_service_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so attaching the root view is left to the caller.
    return DataBindingUtil.<SelectServiceFragmentBinding>inflate(inflater, com.garretro.task.R.layout.select_service_fragment, null, false, component);
  }

  public static SelectServiceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectServiceFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from select_service_fragment, so the returned binding matches this
    // type.
    return (SelectServiceFragmentBinding)bind(component, view, com.garretro.task.R.layout.select_service_fragment);
  }
}
