/*
 * Exposes the write_task_found layout views as final fields: btnCommit, eleven EditText inputs,
 * three RelativeLayout rows, three RecyclerViews and eleven more TextViews. It also holds the
 * WriteTaskFoundVM variable. The inflate overloads go through DataBindingUtil.inflate with the
 * write_task_found layout, and the bind overloads wrap a view already inflated from it; overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The abstract setVm leaves storing
 * the model and scheduling a rebind to a subclass.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.write.found.WriteTaskFoundVM;

public abstract class WriteTaskFoundBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  /**
   * etAdults through etRemark are the eleven EditText inputs. Like every field and constructor
   * parameter here, they are kept in alphabetical order.
   */
  @NonNull
  public final EditText etAdults;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etChild;

  @NonNull
  public final EditText etCommunity;

  @NonNull
  public final EditText etGlassHeight;

  @NonNull
  public final EditText etGlassWidth;

  @NonNull
  public final EditText etHoleLeft;

  @NonNull
  public final EditText etHoleRadius;

  @NonNull
  public final EditText etHoleTop;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etRemark;

  /**
   * The rl fields are typed as RelativeLayout, so callers can use these row containers directly
   * without casting.
   */
  @NonNull
  public final RelativeLayout rlCanInstall;

  @NonNull
  public final RelativeLayout rlGlassType;

  @NonNull
  public final RelativeLayout rlInstallType;

  /**
   * This class sets no adapter or items on the three RecyclerViews, so whatever they show must be
   * supplied by the subclass or by callers.
   */
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvPanoramic;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvGlass;

  @NonNull
  public final TextView tvGlassHeight;

  @NonNull
  public final TextView tvGlassType;

  @NonNull
  public final TextView tvGlassWidth;

  @NonNull
  public final TextView tvHoleLeft;

  @NonNull
  public final TextView tvHoleRadius;

  @NonNull
  public final TextView tvHoleTop;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvInstallType;

  @Bindable
  protected WriteTaskFoundVM mVm;

  /**
   * Takes 29 views in alphabetical order after localFieldCount. Swapping two parameters of the
   * same type would still compile but bind the wrong view to a field, so the caller's argument
   * order must match exactly.
   */
  protected WriteTaskFoundBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView btnCommit, EditText etAdults, EditText etArea, EditText etChild,
      EditText etCommunity, EditText etGlassHeight, EditText etGlassWidth, EditText etHoleLeft,
      EditText etHoleRadius, EditText etHoleTop, EditText etHouse, EditText etRemark,
      RelativeLayout rlCanInstall, RelativeLayout rlGlassType, RelativeLayout rlInstallType,
      RecyclerView rvCommon, RecyclerView rvPanoramic, RecyclerView rvProduct,
      TextView tvAddProduct, TextView tvCan, TextView tvGlass, TextView tvGlassHeight,
      TextView tvGlassType, TextView tvGlassWidth, TextView tvHoleLeft, TextView tvHoleRadius,
      TextView tvHoleTop, TextView tvInstall, TextView tvInstallType) {
    // localFieldCount sizes the observer slots a subclass may later register.
    super(bindingComponent, root, localFieldCount);
    this.btnCommit = btnCommit;
    this.etAdults = etAdults;
    this.etArea = etArea;
    this.etChild = etChild;
    this.etCommunity = etCommunity;
    this.etGlassHeight = etGlassHeight;
    this.etGlassWidth = etGlassWidth;
    this.etHoleLeft = etHoleLeft;
    this.etHoleRadius = etHoleRadius;
    this.etHoleTop = etHoleTop;
    this.etHouse = etHouse;
    this.etRemark = etRemark;
    this.rlCanInstall = rlCanInstall;
    this.rlGlassType = rlGlassType;
    this.rlInstallType = rlInstallType;
    this.rvCommon = rvCommon;
    this.rvPanoramic = rvPanoramic;
    this.rvProduct = rvProduct;
    this.tvAddProduct = tvAddProduct;
    this.tvCan = tvCan;
    this.tvGlass = tvGlass;
    this.tvGlassHeight = tvGlassHeight;
    this.tvGlassType = tvGlassType;
    this.tvGlassWidth = tvGlassWidth;
    this.tvHoleLeft = tvHoleLeft;
    this.tvHoleRadius = tvHoleRadius;
    this.tvHoleTop = tvHoleTop;
    this.tvInstall = tvInstall;
    this.tvInstallType = tvInstallType;
  }

  /**
   * Implementations must store vm in mVm and request a rebind; getVm only echoes the stored value.
   */
  public abstract void setVm(@Nullable WriteTaskFoundVM vm);

  @Nullable
  public WriteTaskFoundVM getVm() {
    return mVm;
  }

  @NonNull
  public static WriteTaskFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteTaskFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A caller-supplied component, possibly null, is forwarded unchanged. With attachToRoot true
    // the inflated tree is added to root.
    return (WriteTaskFoundBinding)DataBindingUtil.<WriteTaskFoundBinding>inflate(inflater, R.layout.write_task_found, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WriteTaskFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteTaskFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add getRoot()
    // to a parent.
    return (WriteTaskFoundBinding)DataBindingUtil.<WriteTaskFoundBinding>inflate(inflater, R.layout.write_task_found, null, false, bindingComponent);
  }

  public static WriteTaskFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WriteTaskFoundBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from write_task_found, since that layout is passed to
    // ViewDataBinding.bind.
    return (WriteTaskFoundBinding)bind(bindingComponent, view, R.layout.write_task_found);
  }
}
