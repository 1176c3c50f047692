/*
 * Abstract binding for the tools_fragment layout that exposes its two views as final fields. The
 * static inflate and bind overloads go through DataBindingUtil for that layout. They use the
 * default binding component unless the caller passes one, and cast the result to this type.
 */
package com.garretro.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.main.R;

public abstract class ToolsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutParent;
    @NonNull
    public final TextView tvSell;

    /**
     * _localFieldCount is how many observable fields the concrete binding watches.
     */
    protected ToolsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutParent, TextView tvSell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutParent = layoutParent;
        this.tvSell = tvSell;
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return (ToolsFragmentBinding) DataBindingUtil.<ToolsFragmentBinding>inflate(inflater, R.layout.tools_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With no parent, the inflated root has no parent layout parameters and is not attached.
        return (ToolsFragmentBinding) DataBindingUtil.<ToolsFragmentBinding>inflate(inflater, R.layout.tools_fragment, null, false, component);
    }

    public static ToolsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from tools_fragment rather than inflating a new one.
        return (ToolsFragmentBinding)bind(component, view, R.layout.tools_fragment);
    }
}
