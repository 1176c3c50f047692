/*
 * Binds the tab_item_view layout and exposes its tvCount and tvTitle TextViews. It declares no
 * variables. The factories inflate R.layout.tab_item_view or attach to a view already inflated,
 * and cast the result; overloads without a component use DataBindingUtil's default.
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
import android.widget.TextView;

import com.garretro.main.R;

public abstract class TabItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass maps the views and passes them in, so each final field is assigned once.
     */
    protected TabItemViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tab view is added to root; a null root needs false.
        return (TabItemViewBinding) DataBindingUtil.<TabItemViewBinding>inflate(inflater, R.layout.tab_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent: the caller must place getRoot() into a container, such as a tab.
        return (TabItemViewBinding) DataBindingUtil.<TabItemViewBinding>inflate(inflater, R.layout.tab_item_view, null, false, component);
    }

    public static TabItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from tab_item_view, or the library cannot match a binding class.
        return (TabItemViewBinding)bind(component, view, R.layout.tab_item_view);
    }
}
