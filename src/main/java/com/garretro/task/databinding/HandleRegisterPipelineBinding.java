/*
 * Gives typed access to the ten views of the handle_register_pipeline layout and to the bound
 * HandleRegisterPipelineVM. The views are a commit TextView, a remark EditText, three
 * RelativeLayout rows, two RecyclerViews and three TextViews. Views are fixed at construction,
 * while the view model is written by a subclass's setVm. The inflate and bind factories all pass
 * this layout id to DataBindingUtil.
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
import com.garretro.task.module.handle.pipeline.HandleRegisterPipelineVM;

/**
 * Concrete subclasses supply the resolved views and implement setVm; the view fields never change
 * after construction.
 */
public abstract class HandleRegisterPipelineBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RelativeLayout rlPipeline;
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
    public final TextView tvWindBox;
    @NonNull
    public final TextView tvWindGap;
    @Bindable
    protected HandleRegisterPipelineVM mVm;

    /**
     * Views arrive in alphabetical order of their ids, from btnCommit to tvWindGap. The subclass
     * must keep exactly this order, because several parameters share a type and a swap would still
     * compile.
     */
    protected HandleRegisterPipelineBinding(final DataBindingComponent bindingComponent,
                                            final View root, final int localFieldCount, final TextView btnCommit,
                                            final EditText etRemark, final RelativeLayout rlPipeline,
                                            final RelativeLayout rlWindBox, final RelativeLayout rlWindGap,
                                            final RecyclerView rvCommon, final RecyclerView rvPanoramic,
                                            final TextView tvPipeline, final TextView tvWindBox,
                                            final TextView tvWindGap) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etRemark = etRemark;
        this.rlPipeline = rlPipeline;
        this.rlWindBox = rlWindBox;
        this.rlWindGap = rlWindGap;
        this.rvCommon = rvCommon;
        this.rvPanoramic = rvPanoramic;
        this.tvPipeline = tvPipeline;
        this.tvWindBox = tvWindBox;
        this.tvWindGap = tvWindGap;
    }

    /**
     * The implementation is responsible for updating mVm and requesting a rebind.
     */
    public abstract void setVm(@Nullable final HandleRegisterPipelineVM vm);

    @Nullable
    public HandleRegisterPipelineVM getVm() {
        return mVm;
    }

    @NonNull
    public static HandleRegisterPipelineBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which supplies any instance binding
        // adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterPipelineBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root, final boolean attachToRoot,
                                                        @Nullable final DataBindingComponent bindingComponent) {
        // This overload, along with the parentless one below, is where every inflate path ends,
        // both keyed to handle_register_pipeline.
        return DataBindingUtil.<HandleRegisterPipelineBinding>inflate(inflater, R.layout.handle_register_pipeline, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HandleRegisterPipelineBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterPipelineBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final DataBindingComponent bindingComponent) {
        // No container is supplied, so the returned root is detached and the caller must attach
        // it.
        return DataBindingUtil.<HandleRegisterPipelineBinding>inflate(inflater, R.layout.handle_register_pipeline, null, false, bindingComponent);
    }

    public static HandleRegisterPipelineBinding bind(@NonNull final View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HandleRegisterPipelineBinding bind(@NonNull final View view,
                                                     @Nullable final DataBindingComponent bindingComponent) {
        // The view must be the root of an already inflated handle_register_pipeline tree for the
        // lookup to yield this binding type.
        return (HandleRegisterPipelineBinding) bind(bindingComponent, view, R.layout.handle_register_pipeline);
    }
}
