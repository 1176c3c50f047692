/*
 * Typed binding for the task_detail_fragment layout. It exposes twenty-one views as final fields,
 * among them KeyValueLayout rows for task and user details, several LinearLayout sections,
 * TextViews and a location ImageView, and it holds one bindable TaskDetailVM. A subclass resolves
 * each view and passes it to the protected constructor, which only assigns fields, so this class
 * never looks views up itself. setVm is abstract and left to the subclass, while getVm returns the
 * stored value. The static inflate overloads use R.layout.task_detail_fragment and the default
 * DataBindingComponent when none is given, and bind wraps an existing view through the same id.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.base.widgets.common.KeyValueLayout;
import com.garretro.task.R;
import com.garretro.task.module.details.TaskDetailVM;

public abstract class TaskDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final KeyValueLayout kvTaskNumber;
    /**
     * Typed as a RelativeLayout, unlike the KeyValueLayout rows around it, so KeyValueLayout
     * methods cannot be called on this field without a cast.
     */
    @NonNull
    public final RelativeLayout kvTaskProductType;
    @NonNull
    public final KeyValueLayout kvTaskStatus;
    @NonNull
    public final KeyValueLayout kvTaskTime;
    @NonNull
    public final KeyValueLayout kvTaskType;
    @NonNull
    public final KeyValueLayout kvUserName;
    @NonNull
    public final KeyValueLayout kvUserPlanTime;
    @NonNull
    public final KeyValueLayout kvUserRemark;
    @NonNull
    public final KeyValueLayout kvUserTelephone;
    @NonNull
    public final LinearLayout llOrderMsg;
    @NonNull
    public final LinearLayout llProcessRecord;
    @NonNull
    public final LinearLayout llRecordBottom;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final LinearLayout llUser;
    @Bindable
    protected TaskDetailVM mVm;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLocationKey;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvTaskProduct;

    protected TaskDetailFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnNext, ImageView ivLocation, KeyValueLayout kvTaskNumber, RelativeLayout kvTaskProductType, KeyValueLayout kvTaskStatus, KeyValueLayout kvTaskTime, KeyValueLayout kvTaskType, KeyValueLayout kvUserName, KeyValueLayout kvUserPlanTime, KeyValueLayout kvUserRemark, KeyValueLayout kvUserTelephone, LinearLayout llOrderMsg, LinearLayout llProcessRecord, LinearLayout llRecordBottom, LinearLayout llTask, LinearLayout llUser, TextView tvLocation, TextView tvLocationKey, TextView tvOrder, TextView tvRecord, TextView tvTaskProduct) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.ivLocation = ivLocation;
        this.kvTaskNumber = kvTaskNumber;
        this.kvTaskProductType = kvTaskProductType;
        this.kvTaskStatus = kvTaskStatus;
        this.kvTaskTime = kvTaskTime;
        this.kvTaskType = kvTaskType;
        this.kvUserName = kvUserName;
        this.kvUserPlanTime = kvUserPlanTime;
        this.kvUserRemark = kvUserRemark;
        this.kvUserTelephone = kvUserTelephone;
        this.llOrderMsg = llOrderMsg;
        this.llProcessRecord = llProcessRecord;
        this.llRecordBottom = llRecordBottom;
        this.llTask = llTask;
        this.llUser = llUser;
        this.tvLocation = tvLocation;
        this.tvLocationKey = tvLocationKey;
        this.tvOrder = tvOrder;
        this.tvRecord = tvRecord;
        this.tvTaskProduct = tvTaskProduct;
    }

    @Nullable
    public TaskDetailVM getVm() {
        return this.mVm;
    }

    /**
     * Each subclass decides whether storing a view model also marks bindings dirty or requests a
     * rebind.
     */
    public abstract void setVm(@Nullable TaskDetailVM taskDetailVM);

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only provides layout params; the cast assumes the layout
        // maps to this binding type.
        return (TaskDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.task_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent or attachment, so the caller must add getRoot() to a
        // hierarchy.
        return (TaskDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.task_detail_fragment, null, false, component);
    }

    public static TaskDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from task_detail_fragment, or the cast to this type
        // fails.
        return (TaskDetailFragmentBinding) bind(component, view, R.layout.task_detail_fragment);
    }
}
