/*
 * Exposes the write_task_project layout as typed view fields plus static inflate and bind helpers,
 * each returning this abstract type cast from what DataBindingUtil creates for that layout. A
 * concrete subclass passes the views into the constructor and implements setVm, which is how a
 * WriteTaskProjectVM reaches the views; getVm returns whatever model was last stored.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.write.project.WriteTaskProjectVM;

/**
 * The casts in the static methods hold only because DataBindingUtil maps
 * R.layout.write_task_project to a subclass of this type.
 */
public abstract class WriteTaskProjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etNoise;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final RelativeLayout rlControlOnline;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvPanoramic;

  @NonNull
  public final RecyclerView rvWindGap;

  @NonNull
  public final TextView tvAddWindOut;

  @NonNull
  public final TextView tvNetworkControl;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  @Bindable
  protected WriteTaskProjectVM mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the fourteen views are kept in final fields
   * and cannot be swapped later.
   */
  protected WriteTaskProjectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, EditText etNoise, EditText etRemark,
      ImageView ivDelete, ImageView ivSignature, RelativeLayout rlControlOnline,
      RelativeLayout rlSignature, RecyclerView rvCommon, RecyclerView rvPanoramic,
      RecyclerView rvWindGap, TextView tvAddWindOut, TextView tvNetworkControl,
      TextView tvSignature, TextView tvSignatureTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etNoise = etNoise;
    this.etRemark = etRemark;
    this.ivDelete = ivDelete;
    this.ivSignature = ivSignature;
    this.rlControlOnline = rlControlOnline;
    this.rlSignature = rlSignature;
    this.rvCommon = rvCommon;
    this.rvPanoramic = rvPanoramic;
    this.rvWindGap = rvWindGap;
    this.tvAddWindOut = tvAddWindOut;
    this.tvNetworkControl = tvNetworkControl;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
  }

  /**
   * Accepts null; what storing a model triggers is up to the implementation.
   */
  public abstract void setVm(@Nullable WriteTaskProjectVM vm);

  @Nullable
  public WriteTaskProjectVM getVm() {
    return mVm;
  }

  /**
   * Passes the default component, which is null unless one was set on DataBindingUtil.
   */
  @NonNull
  public static WriteTaskProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Central inflate path for a parent; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static WriteTaskProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskProjectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.write_task_project, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, so the caller has to add the returned root view to a container.
   */
  @NonNull
  public static WriteTaskProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteTaskProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskProjectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.write_task_project, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view tree from write_task_project rather than inflating a new one.
   */
  public static WriteTaskProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WriteTaskProjectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskProjectBinding)bind(bindingComponent, view, R.layout.write_task_project);
  }
}
