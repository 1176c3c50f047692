/*
 * Declares the views and the view model that the transfer task fragment layout exposes: the
 * transfer button, the content input, the count label and a TransferTaskVM. setVm is abstract;
 * TransferTaskFragmentBindingImpl stores the model and schedules a rebind, while getVm returns the
 * stored field. The static inflate and bind overloads resolve the transfer_task_fragment layout
 * through DataBindingUtil. They pass the default component when none is given, and a null,
 * unattached parent in the short inflate forms.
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
import android.widget.EditText;
import android.widget.TextView;
import com.garretro.task.R;
import com.garretro.task.module.details.transfer.TransferTaskVM;

public abstract class TransferTaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnTransfer;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;

    /**
     * Bindable so that notifyPropertyChanged(BR.vm) can announce a replaced view model.
     */
    @Bindable
    protected TransferTaskVM mVm;

    protected TransferTaskFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnTransfer, EditText etContent, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.btnTransfer = btnTransfer;
        this.etContent = etContent;
        this.tvCount = tvCount;
    }

    @Nullable
    public TransferTaskVM getVm() {
        // Null until setVm supplies a model.
        return this.mVm;
    }

    public abstract void setVm(@Nullable TransferTaskVM vm);

    @NonNull
    public static TransferTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransferTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root supplies layout parameters for the inflated layout even when attachToRoot is false.
        return (TransferTaskFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.transfer_task_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TransferTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransferTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (TransferTaskFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.transfer_task_fragment, null, false, component);
    }

    public static TransferTaskFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TransferTaskFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from transfer_task_fragment, since that layout
        // id chooses the binding class.
        return (TransferTaskFragmentBinding) bind(component, view, R.layout.transfer_task_fragment);
    }
}
