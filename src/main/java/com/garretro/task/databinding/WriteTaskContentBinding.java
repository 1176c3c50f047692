/*
 * Exposes the write_task_content views (btnCommit, the etDetails EditText, the rvCommon
 * RecyclerView and the tvCount TextView) together with the WriteTaskContentVM variable that drives
 * them. Callers obtain an instance through the inflate overloads or attach one to an existing view
 * through bind; both are keyed to the write_task_content layout. setVm is abstract, so the
 * subclass decides how a new model is stored and how the rebind is scheduled.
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
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.write.content.WriteTaskContentVM;

public abstract class WriteTaskContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected WriteTaskContentVM mVm;

  /**
   * The four views are resolved by the subclass from the inflated tree before this runs and are
   * assigned once, so the fields can be final.
   */
  protected WriteTaskContentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView btnCommit, EditText etDetails, RecyclerView rvCommon,
      TextView tvCount) {
    super(bindingComponent, root, localFieldCount);
    this.btnCommit = btnCommit;
    this.etDetails = etDetails;
    this.rvCommon = rvCommon;
    this.tvCount = tvCount;
  }

  /**
   * Implementations must store the model in mVm and request a rebind; assigning mVm alone would
   * leave the views showing the old model.
   */
  public abstract void setVm(@Nullable WriteTaskContentVM vm);

  @Nullable
  public WriteTaskContentVM getVm() {
    // Returns only the stored model and never triggers a rebind.
    return mVm;
  }

  @NonNull
  public static WriteTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A caller-supplied component, possibly null, is forwarded unchanged. With attachToRoot true
    // the tree is added to root.
    return (WriteTaskContentBinding)DataBindingUtil.<WriteTaskContentBinding>inflate(inflater, R.layout.write_task_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WriteTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add getRoot()
    // to a parent.
    return (WriteTaskContentBinding)DataBindingUtil.<WriteTaskContentBinding>inflate(inflater, R.layout.write_task_content, null, false, bindingComponent);
  }

  public static WriteTaskContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WriteTaskContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from write_task_content.
    return (WriteTaskContentBinding)bind(bindingComponent, view, R.layout.write_task_content);
  }
}
