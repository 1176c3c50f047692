/*
 * Concrete camera_fragment binding in which mapBindings collects the root RelativeLayout and three
 * child views. The private constructor hands the children to CameraFragmentBinding and keeps the
 * root. A vm variable can be set through setVariable with BR.vm or through setVm, but storing it
 * schedules no rebind. The dirty flag only records the pending rebind requested by invalidateAll,
 * and executeBindings clears it without touching any view.
 */
package com.garretro.task.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_photo, 1);
        sViewsWithIds.put(R.id.pv, 2);
        // Slots 1 to 3 follow the order of the superclass constructor's view parameters; slot 0 is
        // the root, so four slots in all.
        sViewsWithIds.put(R.id.tv_insta360_status, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CameraFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CameraFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (org.rajawali3d.surface.RajawaliSurfaceView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only id handled; the cast lets null through and throws ClassCastException
        // for a value that is not a CameraVM.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.insta360.camera.CameraVM) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.insta360.camera.CameraVM Vm) {
        // Nothing in the layout reads vm, so only the field is written.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, with no view updates after.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
