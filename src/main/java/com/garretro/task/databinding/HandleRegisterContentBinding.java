/*
 * Declares the typed holder for the views of the handle_register_content layout: the commit
 * button, the details field, the common list and the count label. The views are fixed once at
 * construction, and the bound HandleRegisterContentVM is kept in mVm. A subclass must implement
 * setVm so that assigning a view model also schedules a rebind. Every static inflate and bind
 * entry point ends in DataBindingUtil with this layout id.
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
import com.garretro.task.module.handle.content.HandleRegisterContentVM;

public abstract class HandleRegisterContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final EditText etDetails;
    @NonNull
    public final RecyclerView rvCommon;
    @NonNull
    public final TextView tvCount;
    @Bindable
    protected HandleRegisterContentVM mVm;

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register
     * listeners for; the four views arrive already resolved from the inflated layout.
     */
    protected HandleRegisterContentBinding(final DataBindingComponent bindingComponent,
                                           final View root, final int localFieldCount, final TextView btnCommit,
                                           final EditText etDetails, final RecyclerView rvCommon,
                                           final TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etDetails = etDetails;
        this.rvCommon = rvCommon;
        this.tvCount = tvCount;
    }

    public abstract void setVm(@Nullable final HandleRegisterContentVM vm);

    @Nullable
    public HandleRegisterContentVM getVm() {
        return mVm;
    }

    /**
     * Delegates to the four-argument overload with the app-wide default DataBindingComponent,
     * which is null unless one was installed.
     */
    @NonNull
    public static HandleRegisterContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot,
                                                       @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HandleRegisterContentBinding>inflate(inflater, R.layout.handle_register_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HandleRegisterContentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterContentBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is left detached
        // for the caller to add.
        return DataBindingUtil.<HandleRegisterContentBinding>inflate(inflater, R.layout.handle_register_content, null, false, bindingComponent);
    }

    public static HandleRegisterContentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HandleRegisterContentBinding bind(@NonNull final View view,
                                                    @Nullable final DataBindingComponent bindingComponent) {
        // Wraps a view tree that was already inflated, looking it up by the
        // handle_register_content layout id before narrowing the type.
        return (HandleRegisterContentBinding) bind(bindingComponent, view, R.layout.handle_register_content);
    }
}
