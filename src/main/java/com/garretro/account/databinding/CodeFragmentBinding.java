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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.account.R;
import com.garretro.account.module.code.CodeViewModel;
import com.garretro.base.widgets.common.CountdownView;

/**
 * Binding for code_fragment. It exposes btnNext, the code input ipcEt and ipcWrap, mCountdownView
 * and the vm variable.
 */
public abstract class CodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;
  @NonNull
  public final EditText ipcEt;
  @NonNull
  public final LinearLayout ipcWrap;
  @NonNull
  public final CountdownView mCountdownView;
  /**
   * Written only through setVm, so getVm returns null until a view model is set.
   */
  @Bindable
  protected CodeViewModel mVm;

  protected CodeFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView btnNext, EditText ipcEt, LinearLayout ipcWrap,
      CountdownView mCountdownView) {
    super(bindingComponent, root, localFieldCount);
    this.btnNext = btnNext;
    this.ipcEt = ipcEt;
    this.ipcWrap = ipcWrap;
    this.mCountdownView = mCountdownView;
  }

  /**
   * The implementing class supplies this setter, and null is accepted.
   */
  public abstract void setVm(@Nullable CodeViewModel vm);
  @Nullable
  public CodeViewModel getVm() {
    return mVm;
  }

  /**
   * Overloads that take no component use DataBindingUtil's default component.
   */
  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (CodeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.code_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must attach the root view.
   */
  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (CodeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.code_fragment,
        null, false, bindingComponent);
  }

  /**
   * The view must carry the code_fragment tag. getDataBinder throws when the tag is missing
   * or different.
   */
  public static CodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameters that are specific to this layout.
   *
   * @param view The View that the binding is based on.
   * @param bindingComponent The bindingComponent provided by the user. If no bindingComponent is provided, the default bindingComponent is used.
   * @return A binding specific to the layout.
   */
  public static CodeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CodeFragmentBinding)bind(bindingComponent, view, R.layout.code_fragment);
  }
}
