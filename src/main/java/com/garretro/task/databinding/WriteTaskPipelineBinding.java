/*
 * Declares the typed view fields and entry points for the write_task_pipeline layout. The static
 * inflate and bind methods hand the layout id to DataBindingUtil and cast what comes back to this
 * type. A concrete subclass passes the view references into the constructor and implements setVm,
 * which is how a WriteTaskPipelineVM reaches the views; getVm returns whatever model was last
 * stored.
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
import com.garretro.task.module.write.pipeline.WriteTaskPipelineVM;

/**
 * Callers hold this abstract type; the casts in the static methods rely on DataBindingUtil
 * producing the subclass registered for R.layout.write_task_pipeline.
 */
public abstract class WriteTaskPipelineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final RelativeLayout rlPipeline;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RelativeLayout rlWindBox;

  @NonNull
  public final RelativeLayout rlWindGap;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvPanoramic;

  @NonNull
  public final TextView tvPipeline;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvWindBox;

  @NonNull
  public final TextView tvWindGap;

  @Bindable
  protected WriteTaskPipelineVM mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the observable registrations the subclass
   * may hold; each view is stored once in a final field, so the views are fixed for the binding's
   * life.
   */
  protected WriteTaskPipelineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, EditText etRemark, ImageView ivDelete,
      ImageView ivSignature, RelativeLayout rlPipeline, RelativeLayout rlSignature,
      RelativeLayout rlWindBox, RelativeLayout rlWindGap, RecyclerView rvCommon,
      RecyclerView rvPanoramic, TextView tvPipeline, TextView tvSignature,
      TextView tvSignatureTitle, TextView tvWindBox, TextView tvWindGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etRemark = etRemark;
    this.ivDelete = ivDelete;
    this.ivSignature = ivSignature;
    this.rlPipeline = rlPipeline;
    this.rlSignature = rlSignature;
    this.rlWindBox = rlWindBox;
    this.rlWindGap = rlWindGap;
    this.rvCommon = rvCommon;
    this.rvPanoramic = rvPanoramic;
    this.tvPipeline = tvPipeline;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvWindBox = tvWindBox;
    this.tvWindGap = tvWindGap;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * leaves every view-model read in the binding null.
   */
  public abstract void setVm(@Nullable WriteTaskPipelineVM vm);

  @Nullable
  public WriteTaskPipelineVM getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one has been set on
   * DataBindingUtil.
   */
  @NonNull
  public static WriteTaskPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot false the root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static WriteTaskPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskPipelineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.write_task_pipeline, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static WriteTaskPipelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single no-parent inflate path that the default-component overload delegates to.
   */
  @NonNull
  public static WriteTaskPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskPipelineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.write_task_pipeline, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view tree already inflated from write_task_pipeline instead of
   * creating new views.
   */
  public static WriteTaskPipelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WriteTaskPipelineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WriteTaskPipelineBinding)bind(bindingComponent, view, R.layout.write_task_pipeline);
  }
}
