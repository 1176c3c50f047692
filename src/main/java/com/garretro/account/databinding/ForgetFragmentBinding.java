/*
 * Typed binding for the layout R.layout.forget_fragment: it exposes btnLogin and the ClearEditText
 * etAccount as final public fields and holds a ForgetVM in mVm, which a subclass fills through
 * setVm. Every static inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id. Each uses DataBindingUtil.getDefaultComponent() when
 * no component is passed, and casts the result to this type. Callers get instances this way and
 * then call setVm.
 */
package com.garretro.account.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretro.account.R;
import com.garretro.account.module.forget.ForgetVM;
import com.garretro.base.widgets.common.ClearEditText;

public abstract class ForgetFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView btnLogin;
  @NonNull
  public final ClearEditText etAccount;
  // variables
  @Bindable
  protected ForgetVM mVm;

  /**
   * Protected, so only a subclass builds it. _localFieldCount, the number of observable model
   * fields the subclass tracks, goes straight to ViewDataBinding.
   */
  protected ForgetFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, ClearEditText etAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
  }

  public abstract void setVm(@Nullable ForgetVM vm);

  @Nullable
  public ForgetVM getVm() {
    return mVm;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot is passed through, so with true the views are added to root at once; with false
    // a non-null root only supplies layout parameters.
    return (ForgetFragmentBinding) DataBindingUtil.<ForgetFragmentBinding>inflate(inflater, R.layout.forget_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ForgetFragmentBinding) DataBindingUtil.<ForgetFragmentBinding>inflate(inflater, R.layout.forget_fragment, null, false, bindingComponent);
  }

  public static ForgetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForgetFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ForgetFragmentBinding) bind(bindingComponent, view, R.layout.forget_fragment);
  }
}
