/*
 * Concrete binding for sign_activity. The public constructor walks the view tree once with
 * mapBindings and fills a three-slot array. Slot 0 is the root LinearLayout, and the static block
 * maps tb_title to slot 1 and container to slot 2. The private constructor then hands those views
 * to the superclass. A single dirty flag tracks pending work, and since no variables or observed
 * fields exist, executeBindings only clears it.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garretro.task.R;

public class SignActivityBindingImpl extends SignActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // These slot numbers must match the casts in the private constructor: bindings[1] becomes
        // the Toolbar and bindings[2] the FrameLayout.
        sViewsWithIds.put(R.id.tb_title, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public SignActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SignActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag first, then setRootTag associates the root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings stores
            // 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and reset share the lock used by invalidateAll, so an invalidate cannot slip in
            // between the two steps.
            this.mDirtyFlags = 0;
        }
    }
}
