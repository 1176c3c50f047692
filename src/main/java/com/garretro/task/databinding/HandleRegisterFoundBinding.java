/*
 * Holds typed references to every view in the handle_register_found layout: one commit TextView,
 * eleven EditTexts, three RelativeLayouts, three RecyclerViews and eleven further TextViews, plus
 * the bound HandleRegisterFoundVM. Views are fixed once in the constructor. A subclass's setVm
 * writes mVm and is responsible for scheduling a rebind. Each static inflate and bind overload
 * resolves to DataBindingUtil with the handle_register_found layout id.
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
import com.garretro.task.module.handle.found.HandleRegisterFoundVM;

/**
 * Abstract: the concrete binding supplies the resolved views to the constructor and implements
 * setVm; callers obtain instances through the static factories below.
 */
public abstract class HandleRegisterFoundBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final EditText etAdults;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etChild;
    @NonNull
    public final EditText etCommunity;
    @NonNull
    public final EditText etGlassHeight;
    @NonNull
    public final EditText etGlassWidth;
    @NonNull
    public final EditText etHoleLeft;
    @NonNull
    public final EditText etHoleRadius;
    @NonNull
    public final EditText etHoleTop;
    @NonNull
    public final EditText etHouse;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RelativeLayout rlCanInstall;
    @NonNull
    public final RelativeLayout rlGlassType;
    @NonNull
    public final RelativeLayout rlInstallType;
    @NonNull
    public final RecyclerView rvCommon;
    @NonNull
    public final RecyclerView rvPanoramic;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView tvAddProduct;
    @NonNull
    public final TextView tvCan;
    @NonNull
    public final TextView tvGlass;
    @NonNull
    public final TextView tvGlassHeight;
    @NonNull
    public final TextView tvGlassType;
    @NonNull
    public final TextView tvGlassWidth;
    @NonNull
    public final TextView tvHoleLeft;
    @NonNull
    public final TextView tvHoleRadius;
    @NonNull
    public final TextView tvHoleTop;
    @NonNull
    public final TextView tvInstall;
    @NonNull
    public final TextView tvInstallType;
    @Bindable
    protected HandleRegisterFoundVM mVm;

    /**
     * Parameters run in alphabetical order of view id, from btnCommit through tvInstallType. A
     * subclass must pass them in exactly this order, because many share a type and a swap would
     * still compile.
     */
    protected HandleRegisterFoundBinding(final DataBindingComponent bindingComponent,
                                         final View root, final int localFieldCount, final TextView btnCommit,
                                         final EditText etAdults, final EditText etArea, final EditText etChild,
                                         final EditText etCommunity, final EditText etGlassHeight,
                                         final EditText etGlassWidth, final EditText etHoleLeft,
                                         final EditText etHoleRadius, final EditText etHoleTop,
                                         final EditText etHouse, final EditText etRemark,
                                         final RelativeLayout rlCanInstall, final RelativeLayout rlGlassType,
                                         final RelativeLayout rlInstallType, final RecyclerView rvCommon,
                                         final RecyclerView rvPanoramic, final RecyclerView rvProduct,
                                         final TextView tvAddProduct, final TextView tvCan,
                                         final TextView tvGlass, final TextView tvGlassHeight,
                                         final TextView tvGlassType, final TextView tvGlassWidth,
                                         final TextView tvHoleLeft, final TextView tvHoleRadius,
                                         final TextView tvHoleTop, final TextView tvInstall,
                                         final TextView tvInstallType) {
        // localFieldCount sizes the base class's table of observable-field listeners before any
        // view is stored.
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etAdults = etAdults;
        this.etArea = etArea;
        this.etChild = etChild;
        this.etCommunity = etCommunity;
        this.etGlassHeight = etGlassHeight;
        this.etGlassWidth = etGlassWidth;
        this.etHoleLeft = etHoleLeft;
        this.etHoleRadius = etHoleRadius;
        this.etHoleTop = etHoleTop;
        this.etHouse = etHouse;
        this.etRemark = etRemark;
        this.rlCanInstall = rlCanInstall;
        this.rlGlassType = rlGlassType;
        this.rlInstallType = rlInstallType;
        this.rvCommon = rvCommon;
        this.rvPanoramic = rvPanoramic;
        this.rvProduct = rvProduct;
        this.tvAddProduct = tvAddProduct;
        this.tvCan = tvCan;
        this.tvGlass = tvGlass;
        this.tvGlassHeight = tvGlassHeight;
        this.tvGlassType = tvGlassType;
        this.tvGlassWidth = tvGlassWidth;
        this.tvHoleLeft = tvHoleLeft;
        this.tvHoleRadius = tvHoleRadius;
        this.tvHoleTop = tvHoleTop;
        this.tvInstall = tvInstall;
        this.tvInstallType = tvInstallType;
    }

    /**
     * Implementations store the vm in mVm and must trigger a rebind so that the views pick it up.
     */
    public abstract void setVm(@Nullable final HandleRegisterFoundVM vm);

    /**
     * Returns null until a vm has been assigned.
     */
    @Nullable
    public HandleRegisterFoundVM getVm() {
        return mVm;
    }

    @NonNull
    public static HandleRegisterFoundBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterFoundBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root, final boolean attachToRoot,
                                                     @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.<HandleRegisterFoundBinding>inflate(inflater, R.layout.handle_register_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HandleRegisterFoundBinding inflate(@NonNull final LayoutInflater inflater) {
        // Parentless variant that also uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HandleRegisterFoundBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final DataBindingComponent bindingComponent) {
        // A null parent and a false attach flag mean the caller must add the returned root view to
        // a hierarchy itself.
        return DataBindingUtil.<HandleRegisterFoundBinding>inflate(inflater, R.layout.handle_register_found, null, false, bindingComponent);
    }

    public static HandleRegisterFoundBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HandleRegisterFoundBinding bind(@NonNull final View view,
                                                  @Nullable final DataBindingComponent bindingComponent) {
        // Wraps an existing view tree that was inflated from handle_register_found, looking it up
        // by that layout id.
        return (HandleRegisterFoundBinding) bind(bindingComponent, view, R.layout.handle_register_found);
    }
}
