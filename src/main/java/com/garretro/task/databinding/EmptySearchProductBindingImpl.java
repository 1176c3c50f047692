/*
 * Concrete empty_search_product binding that shows or hides its root LinearLayout according to the
 * empty flag. setEmpty, or setVariable with BR.empty, stores the value, sets dirty bit 0x1,
 * notifies BR.empty and requests a rebind, while invalidateAll sets bit 0x2 instead. When the
 * rebind runs, executeBindings takes the flags under the lock. If either bit is set, it maps empty
 * to VISIBLE or GONE on the root.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;

public class EmptySearchProductBindingImpl extends EmptySearchProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids and no includes, so the root is the only view bound and mapBindings needs one
        // slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmptySearchProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmptySearchProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mEmpty is still false here, so the first executeBindings hides the root with View.GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the visibility update on the next rebind even when empty has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.empty == variableId) {
            // The value must be a Boolean: unboxing null throws NullPointerException and any other
            // type ClassCastException.
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            // Ors in the empty bit so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.empty changed before the rebind is scheduled.
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = mEmpty;
        int emptyViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both bits. With flags 0x1 and empty true the root gets View.VISIBLE;
        // with 0x2 alone and empty false it gets View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read empty ? View.VISIBLE : View.GONE
                emptyViewVISIBLEViewGONE = ((empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE takes the root out of layout, not only out of sight as INVISIBLE would.
            this.mboundView0.setVisibility(emptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
