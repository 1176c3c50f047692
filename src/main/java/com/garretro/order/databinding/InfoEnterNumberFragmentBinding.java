/*
 * Declares the typed handle for the number-entry fragment layout: the EditText etNumber, the
 * TextView tvNext and the bindable view model field mVm. Static inflate and bind helpers hand the
 * layout id to DataBindingUtil. The concrete subclass fills the view fields and implements setVm,
 * and the protected constructor keeps callers from building it directly.
 */
package com.garretro.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.garretro.order.module.user.number.InfoEnterNumberVM;

/**
 * Binding base for R.layout.info_enter_number_fragment.
 */
public abstract class InfoEnterNumberFragmentBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected InfoEnterNumberVM mVm;

  @Nullable
  public InfoEnterNumberVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable InfoEnterNumberVM vm);

  @NonNull
  public final android.widget.EditText etNumber;

  @NonNull
  public final android.widget.TextView tvNext;

  protected InfoEnterNumberFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etNumber, android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.tvNext = tvNext;
  }

  @NonNull
  public static InfoEnterNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoEnterNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<InfoEnterNumberFragmentBinding>inflate(inflater, com.garretro.order.R.layout.info_enter_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoEnterNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static InfoEnterNumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InfoEnterNumberFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (InfoEnterNumberFragmentBinding)bind(component, view, com.garretro.order.R.layout.info_enter_number_fragment);
  }
}
