/*
 * Turns the bindable empty flag into the visibility of the layout's root LinearLayout: true shows
 * it, and false sets it to GONE. Two dirty bits feed one check: setEmpty sets 0x1 and
 * invalidateAll sets 0x2. executeBindings applies the visibility when either bit is present. The
 * image and text views found by id are exposed through the base class but never changed here.
 */
package com.garretro.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.main.BR;
import com.garretro.main.R;

public class EmptyTaskBindingImpl extends EmptyTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPeople, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EmptyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, with the ImageView and TextView at the indices mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and also satisfies the 0x3 mask in
                // executeBindings. The first pass after construction therefore applies visibility
                // from the default false value, which hides the root.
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
            // Unboxes the argument, so a null or non-Boolean value throws instead of returning
            // false.
            setEmpty((boolean) variable);
        }
        else {
            // Any other id is left untouched and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        // Stores the value first, then marks bit 0x1. executeBindings reads mEmpty after taking
        // the flags, so it sees this value.
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified now, while the view update waits for the scheduled
        // rebind.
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
        // Read outside the lock; a setEmpty arriving after the snapshot still sets 0x1 and
        // schedules its own pass.
        boolean empty = mEmpty;
        int emptyViewVISIBLEViewGONE = 0;

        // Example: after setEmpty(true), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // visibility becomes View.VISIBLE. With no pending bits, the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(empty) {
                            // These extra bits are recorded only in the local copy and are not
                            // tested afterwards.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read empty ? View.VISIBLE : View.GONE
                emptyViewVISIBLEViewGONE = ((empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(emptyViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
        flag 2 (0x3L): empty ? View.VISIBLE : View.GONE
        flag 3 (0x4L): empty ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
