/*
 * Typed binding for the layout R.layout.login_fragment: it exposes ten views as final public
 * fields, among them the inputs etAccount and etPwd, the button btnLogin and the text views
 * tvEnvironment and tvForget. It holds a LoginViewModel in mVm, which a subclass fills through
 * setVm. Each static inflate or bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id. Each uses DataBindingUtil.getDefaultComponent() when
 * no component is passed, and casts the result to this type.
 */
package com.garretro.account.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.account.R;
import com.garretro.account.module.login.LoginViewModel;
import com.garretro.base.widgets.common.ClearEditText;
import com.garretro.base.widgets.common.PasswordEditText;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView btnLogin;
  @NonNull
  public final ConstraintLayout clLogin;
  @NonNull
  public final ClearEditText etAccount;
  @NonNull
  public final PasswordEditText etPwd;
  @NonNull
  public final ImageView ivAccount;
  @NonNull
  public final ImageView ivLogin;
  @NonNull
  public final ImageView ivSecret;
  @NonNull
  public final RelativeLayout rlPwd;
  @NonNull
  public final TextView tvEnvironment;
  @NonNull
  public final TextView tvForget;
  // variables
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Protected; the subclass passes the views it located plus _localFieldCount, the number of
   * observable model fields it tracks. Each view argument is stored unchanged in the matching
   * final field.
   */
  protected LoginFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogin, ConstraintLayout clLogin, ClearEditText etAccount,
      PasswordEditText etPwd, ImageView ivAccount, ImageView ivLogin, ImageView ivSecret,
      RelativeLayout rlPwd, TextView tvEnvironment, TextView tvForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clLogin = clLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivAccount = ivAccount;
    this.ivLogin = ivLogin;
    this.ivSecret = ivSecret;
    this.rlPwd = rlPwd;
    this.tvEnvironment = tvEnvironment;
    this.tvForget = tvForget;
  }

  /**
   * The subclass stores the model in mVm and schedules a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  /**
   * Returns what setVm last stored, or null before any call.
   */
  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot is passed through: with true the views join root at once; with false a non-null
    // root only supplies layout parameters.
    return (LoginFragmentBinding) DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.login_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return (LoginFragmentBinding) DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.login_fragment, null, false, bindingComponent);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LoginFragmentBinding) bind(bindingComponent, view, R.layout.login_fragment);
  }
}
