/*
 * Binds the select_product_fragment layout to a SelectProductVM. It exposes the bottom bar, the
 * product TabLayout and ViewPager, and two TextViews (tvOk and tvSelectProduct) as final view
 * references, and keeps the model in a bindable field. The static factories end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id. View lookup, the included
 * empty-results layout and the model wiring are left to the concrete subclass.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.select.SelectProductVM;

@SuppressWarnings("unchecked")
public abstract class SelectProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tbProduct;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final ViewPager vpProduct;

  /**
   * Null until setVm runs; after that the subclass reads the model's product list and selection
   * text on each binding pass.
   */
  @Bindable
  protected SelectProductVM mVm;

  /**
   * The views arrive already located; _localFieldCount is the number of observable model fields
   * the subclass may register.
   */
  protected SelectProductFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, TabLayout tbProduct, TextView tvOk,
      TextView tvSelectProduct, ViewPager vpProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tbProduct = tbProduct;
    this.tvOk = tvOk;
    this.tvSelectProduct = tvSelectProduct;
    this.vpProduct = vpProduct;
  }

  public abstract void setVm(@Nullable SelectProductVM vm);

  @Nullable
  public SelectProductVM getVm() {
    return mVm;
  }

  @NonNull
  public static SelectProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SelectProductFragmentBinding>inflate(inflater, R.layout.select_product_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the root comes back detached, for callers that attach it
    // themselves.
    return DataBindingUtil.<SelectProductFragmentBinding>inflate(inflater, R.layout.select_product_fragment, null, false, bindingComponent);
  }

  public static SelectProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectProductFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from a select_product_fragment inflation; the result is cast to this
    // type.
    return (SelectProductFragmentBinding)bind(bindingComponent, view, R.layout.select_product_fragment);
  }
}
