/*
 * Declares the binding for the task_settle_fragment layout. It holds the layout's button, text
 * views, images, containers and two RecyclerViews as public final fields, along with a bindable
 * TaskSettleVM, and offers static inflate and bind entry points. Subclasses implement setVm, and
 * getVm returns whatever mVm currently holds. The inflate overloads all end in
 * DataBindingUtil.inflate with task_settle_fragment and use the default component when none is
 * given.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.module.settle.TaskSettleVM;

public abstract class TaskSettleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final ImageView ivPrePayBottom;
    @NonNull
    public final RelativeLayout llPay;
    @NonNull
    public final RelativeLayout rlPrePay;
    @NonNull
    public final RecyclerView rvPrepay;
    @NonNull
    public final RecyclerView rvService;
    @NonNull
    public final TextView tvChargeKey;
    @NonNull
    public final TextView tvChargeTips;
    @NonNull
    public final TextView tvChargeValue;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPaid;
    @NonNull
    public final TextView tvPrePaid;
    /**
     * Nothing in this class assigns this field, so getVm returns null until a subclass stores a
     * view model.
     */
    @Bindable
    protected TaskSettleVM mVm;

    /**
     * The views arrive already located and cast; the constructor only stores them.
     * _localFieldCount goes to the base class as the number of observables the concrete binding
     * tracks.
     */
    protected TaskSettleFragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                        int _localFieldCount, TextView btnOk, ImageView ivPrePayBottom,
                                        RelativeLayout llPay, RelativeLayout rlPrePay, RecyclerView rvPrepay,
                                        RecyclerView rvService, TextView tvChargeKey, TextView tvChargeTips,
                                        TextView tvChargeValue, TextView tvOrderId, TextView tvPaid,
                                        TextView tvPrePaid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivPrePayBottom = ivPrePayBottom;
        this.llPay = llPay;
        this.rlPrePay = rlPrePay;
        this.rvPrepay = rvPrepay;
        this.rvService = rvService;
        this.tvChargeKey = tvChargeKey;
        this.tvChargeTips = tvChargeTips;
        this.tvChargeValue = tvChargeValue;
        this.tvOrderId = tvOrderId;
        this.tvPaid = tvPaid;
        this.tvPrePaid = tvPrePaid;
    }

    /**
     * Declared here so code that holds this base type can assign the view model without knowing
     * the concrete binding.
     */
    public abstract void setVm(@Nullable TaskSettleVM vm);

    @Nullable
    public TaskSettleVM getVm() {
        return mVm;
    }

    @NonNull
    public static TaskSettleFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form called with no parent and attachToRoot false, because the
        // overload it calls passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettleFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given, so the layout's root is inflated detached and its layout_ attributes
        // are not resolved.
        return (TaskSettleFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.task_settle_fragment, null, false,
                component);
    }

    @NonNull
    public static TaskSettleFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable DataBindingComponent component) {
        return (TaskSettleFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.task_settle_fragment, root,
                attachToRoot, component);
    }

    public static TaskSettleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskSettleFragmentBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent component) {
        // The layout id selects the binding for the view, and the result is cast to this type.
        return (TaskSettleFragmentBinding) bind(component, view, R.layout.task_settle_fragment);
    }
}
