/*
 * Concrete binding for item_product_detail. It finds the root LinearLayout and six views with ids
 * in a single walk of the tree and passes them up to the base class. It then schedules one binding
 * pass, which has no expressions to apply. mDirtyFlags, guarded by this object's lock, holds the
 * only state and says whether that pass is pending.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garretro.base.widgets.common.KeyValueLayout;
import com.garretro.task.R;

public class ItemProductDetailBindingImpl extends ItemProductDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slots 1 to 6 follow the order of the base constructor's parameters; slot 0 is the root.
        sViewsWithIds.put(R.id.kvl_device_name, 1);
        sViewsWithIds.put(R.id.kvl_product_type, 2);
        sViewsWithIds.put(R.id.kvl_room_name, 3);
        sViewsWithIds.put(R.id.kvl_trace_code, 4);
        sViewsWithIds.put(R.id.tv_product, 5);
        sViewsWithIds.put(R.id.tv_sn, 6);
    }

    public ItemProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six id entries; mapBindings fills each slot with the view whose
        // id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (KeyValueLayout) bindings[1], (KeyValueLayout) bindings[2], (KeyValueLayout) bindings[3], (KeyValueLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping; setRootTag then links this
        // binding to root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts at -1 from the field initialiser; this narrows it to 0x1, the only bit in
            // use, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings sets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
