/*
 * Implements the binding for item_new_task by mapping the inflated tree into an eight-slot array
 * and passing seven of its views to the parent. The only state is one mDirtyFlags word, kept under
 * the instance lock. invalidateAll sets it from the constructor, hasPendingBindings checks it and
 * executeBindings zeroes it. There are no variables or observed fields, so a rebind changes no
 * view.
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
import com.garretro.task.R;

public class ItemNewTaskBindingImpl extends ItemNewTaskBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all 64 bits, so the binding counts as dirty from construction on.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each layout id maps to the array slot the constructor reads; slot 0 belongs to the root
        // LinearLayout.
        sViewsWithIds.put(R.id.ll_product, 1);
        sViewsWithIds.put(R.id.ll_product_parent, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_task_no, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_user, 7);
    }

    public ItemNewTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNewTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 line up in order with the parent's parameters: llProduct, llProductParent,
        // tvDate, tvLocation, tvTaskNo, tvType, tvUser.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view once the layout tag is cleared.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
