/*
 * Binds the select_product_activity layout to a SelectProductVM. It exposes the container
 * FrameLayout, the etSearch EditText, the llSearch LinearLayout and the tbTitle Toolbar as final
 * view references, and keeps the model in a bindable field. All static factories route to
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id. The concrete subclass finds
 * the views and does the model wiring once setVm is called.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garretro.task.R;
import com.garretro.task.module.select.SelectProductVM;

@SuppressWarnings("unchecked")
public abstract class SelectProductActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar tbTitle;

  /**
   * Null until setVm runs. The subclass's inverse text listener and its after-text callback both
   * read it when they fire, and skip their work while it is null.
   */
  @Bindable
  protected SelectProductVM mVm;

  /**
   * The views arrive already located; _localFieldCount is how many observable model fields the
   * subclass may register.
   */
  protected SelectProductActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, EditText etSearch, LinearLayout llSearch,
      Toolbar tbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.tbTitle = tbTitle;
  }

  public abstract void setVm(@Nullable SelectProductVM vm);

  @Nullable
  public SelectProductVM getVm() {
    return mVm;
  }

  @NonNull
  public static SelectProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SelectProductActivityBinding>inflate(inflater, R.layout.select_product_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false: the returned root stays detached until the caller adds it.
    return DataBindingUtil.<SelectProductActivityBinding>inflate(inflater, R.layout.select_product_activity, null, false, bindingComponent);
  }

  public static SelectProductActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectProductActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from select_product_activity; the result is cast to this type.
    return (SelectProductActivityBinding)bind(bindingComponent, view, R.layout.select_product_activity);
  }
}
