/*
 * Declares the typed views and the bindable view model for the trace code fragment layout: the
 * activate button, the trace code input and a TraceCodeVM. setVm is abstract;
 * TraceCodeFragmentBindingImpl stores the model and schedules a rebind, while getVm only returns
 * the stored field. The static inflate and bind overloads resolve the trace_code_fragment layout
 * through DataBindingUtil and use the default component when none is given.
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
import android.widget.EditText;
import android.widget.TextView;
import com.garretro.task.module.activate.trace.TraceCodeVM;

public abstract class TraceCodeFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnActive;

  @NonNull
  public final EditText etTraceCode;

  @Bindable
  protected TraceCodeVM mVm;

  protected TraceCodeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnActive, EditText etTraceCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.etTraceCode = etTraceCode;
  }

  public abstract void setVm(@Nullable TraceCodeVM vm);

  @Nullable
  public TraceCodeVM getVm() {
    // Returns null until setVm has been called with a value.
    return mVm;
  }

  @NonNull
  public static TraceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is kept so the inflater can apply its layout parameters even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TraceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TraceCodeFragmentBinding>inflate(inflater, com.garretro.task.R.layout.trace_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TraceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TraceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout is inflated detached and the root's XML layout parameters are not
    // resolved against a parent.
    return DataBindingUtil.<TraceCodeFragmentBinding>inflate(inflater, com.garretro.task.R.layout.trace_code_fragment, null, false, component);
  }

  public static TraceCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TraceCodeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from trace_code_fragment, since that layout id picks
    // the binding class.
    return (TraceCodeFragmentBinding)bind(component, view, com.garretro.task.R.layout.trace_code_fragment);
  }
}
