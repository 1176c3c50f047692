/*
 * Declares typed view handles and a RemoteCompleteVM variable for the remote_complete_fragment
 * layout. Static factories inflate that layout, or bind a view already made from it, through
 * DataBindingUtil. Overloads without a component argument use DataBindingUtil's default component
 * and delegate to the overloads that take one. The concrete subclass supplies setVm and the logic
 * that pushes VM values into the views.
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
import com.garretro.task.module.details.remote.RemoteCompleteVM;

public abstract class RemoteCompleteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;

    /**
     * Marked Bindable so the subclass's setVm can announce a replacement through
     * notifyPropertyChanged with BR.vm. It stays null until setVm is called, and the subclass
     * checks for null before each read.
     */
    @Bindable
    protected RemoteCompleteVM mVm;

    /**
     * localFieldCount is how many observable fields the subclass tracks. The three views come from
     * the array the subclass resolves in its constructor.
     */
    protected RemoteCompleteFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnCommit, EditText etContent, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etContent = etContent;
        this.tvCount = tvCount;
    }

    @Nullable
    public RemoteCompleteVM getVm() {
        return this.mVm;
    }

    /**
     * Implementations store the VM and request a rebind. Null is accepted; the subclass then shows
     * a count of 0/100 and ignores text edits.
     */
    public abstract void setVm(@Nullable RemoteCompleteVM vm);

    @NonNull
    public static RemoteCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the layout id is remote_complete_fragment. With attachToRoot
        // false, a non-null root only supplies layout parameters, and the caller must still add
        // the view.
        return (RemoteCompleteFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.remote_complete_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return (RemoteCompleteFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.remote_complete_fragment, null, false, component);
    }

    public static RemoteCompleteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemoteCompleteFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view inflated from remote_complete_fragment so the returned binding matches
        // this type.
        return (RemoteCompleteFragmentBinding) bind(component, view, R.layout.remote_complete_fragment);
    }
}
