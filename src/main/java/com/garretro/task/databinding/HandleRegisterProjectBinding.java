/*
 * Holds the views of the handle_register_project layout and a bindable vm slot, leaves updating to
 * a subclass that implements setVm, and offers static inflate and bind methods that create
 * instances through DataBindingUtil.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garretro.task.R;
import com.garretro.task.module.handle.project.HandleRegisterProjectVM;

public abstract class HandleRegisterProjectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCommit;
    @NonNull
    public final android.widget.EditText etNoise;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.RelativeLayout rlControlOnline;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCommon;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPanoramic;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWindGap;
    @NonNull
    public final android.widget.TextView tvAddWindOut;
    @NonNull
    public final android.widget.TextView tvNetworkControl;
    @Bindable
    protected HandleRegisterProjectVM mVm;

    /**
     * localFieldCount is the number of observable objects the subclass registers; the views come
     * from the array that mapBindings filled from the inflated layout.
     */
    protected HandleRegisterProjectBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnCommit
        , android.widget.EditText etNoise
        , android.widget.EditText etRemark
        , android.widget.RelativeLayout rlControlOnline
        , android.support.v7.widget.RecyclerView rvCommon
        , android.support.v7.widget.RecyclerView rvPanoramic
        , android.support.v7.widget.RecyclerView rvWindGap
        , android.widget.TextView tvAddWindOut
        , android.widget.TextView tvNetworkControl
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etNoise = etNoise;
        this.etRemark = etRemark;
        this.rlControlOnline = rlControlOnline;
        this.rvCommon = rvCommon;
        this.rvPanoramic = rvPanoramic;
        this.rvWindGap = rvWindGap;
        this.tvAddWindOut = tvAddWindOut;
        this.tvNetworkControl = tvNetworkControl;
    }
    /**
     * HandleRegisterProjectBindingImpl stores the model, marks its vm bit dirty and requests a
     * rebind rather than updating views at once.
     */
    public abstract void setVm(@Nullable HandleRegisterProjectVM vm);

    @Nullable
    public HandleRegisterProjectVM getVm() {
        return mVm;
    }

    /**
     * This overload and the parent-less one both fall back to DataBindingUtil's default component,
     * which is null unless one has been set.
     */
    @NonNull
    public static HandleRegisterProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HandleRegisterProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HandleRegisterProjectBinding)DataBindingUtil.<HandleRegisterProjectBinding>inflate(inflater, R.layout.handle_register_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HandleRegisterProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a hierarchy itself.
     */
    @NonNull
    public static HandleRegisterProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HandleRegisterProjectBinding)DataBindingUtil.<HandleRegisterProjectBinding>inflate(inflater, R.layout.handle_register_project, null, false, bindingComponent);
    }
    public static HandleRegisterProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated, passing handle_register_project as the layout id for
     * the base class to use.
     */
    public static HandleRegisterProjectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HandleRegisterProjectBinding)bind(bindingComponent, view, R.layout.handle_register_project);
    }
}
