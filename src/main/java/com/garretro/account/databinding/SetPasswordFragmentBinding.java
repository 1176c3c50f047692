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
import com.garretro.account.module.password.SetPasswordViewModel;

/**
 * Binding for set_password_fragment. It exposes btnSet and the vm variable.
 */
public abstract class SetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSet;
  /**
   * Written only through setVm, so getVm returns null until a view model is set.
   */
  @Bindable
  protected SetPasswordViewModel mVm;

  protected SetPasswordFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView btnSet) {
    super(bindingComponent, root, localFieldCount);
    this.btnSet = btnSet;
  }

  /**
   * The implementing class supplies this setter, and null is accepted.
   */
  public abstract void setVm(@Nullable SetPasswordViewModel vm);
  @Nullable
  public SetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Overloads that take no component use DataBindingUtil's default component.
   */
  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SetPasswordFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.set_password_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must attach the root view.
   */
  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (SetPasswordFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.set_password_fragment,
        null, false, bindingComponent);
  }

  /**
   * The view must carry the set_password_fragment tag. getDataBinder throws when the tag is missing
   * or different.
   */
  public static SetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameters that are specific to this layout.
   *
   * @param view The View that the binding is based on.
   * @param bindingComponent The bindingComponent provided by the user. If no bindingComponent is provided, the default bindingComponent is used.
   * @return A binding specific to the layout.
   */
  public static SetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SetPasswordFragmentBinding)bind(bindingComponent, view, R.layout.set_password_fragment);
  }
}
