package com.garretro.account.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garretro.account.R;

/**
 * Binding for forget_activity. container is the only view exposed here.
 */
public abstract class ForgetActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ForgetActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  /**
   * Overloads that take no component use DataBindingUtil's default component.
   */
  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ForgetActivityBinding)DataBindingUtil.inflate(inflater, R.layout.forget_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must attach the root view.
   */
  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ForgetActivityBinding)DataBindingUtil.inflate(inflater, R.layout.forget_activity,
        null, false, bindingComponent);
  }

  /**
   * The view must carry the forget_activity tag. getDataBinder throws when the tag is missing
   * or different.
   */
  public static ForgetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameters that are specific to this layout.
   *
   * @param view The View that the binding is based on.
   * @param bindingComponent The bindingComponent provided by the user. If no bindingComponent is provided, the default bindingComponent is used.
   * @return A binding specific to the layout.
   */
  public static ForgetActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ForgetActivityBinding)bind(bindingComponent, view, R.layout.forget_activity);
  }
}
