/*
 * Keeps the confirm button of the panoramic selection layout in step with a PanoramicSelectVM.
 * setVm, or a change to the VM's observable selection count, sets a dirty bit and asks for a
 * rebind; executeBindings later takes and clears those bits under the object lock and rewrites the
 * button text. The count is registered as local field 0, so its later changes come back through
 * onFieldChange. The click listener is attached once, in the first binding pass after
 * construction.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.insta360.select.PanoramicSelectVM;

/**
 * Dirty bits: 0x1 vm.selectNum, 0x2 vm, 0x4 the initial binding. tvConfirm shows the selection
 * count and calls vm.clickConfirm() when tapped.
 */
public class PanoramicSelectFragmentBindingImpl extends PanoramicSelectFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_panoramic has no binding expression and only needs its slot, index 2, in the mapped
        // array; slot 0 is the root and slot 1 the confirm text.
        sViewsWithIds.put(R.id.rv_panoramic, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public PanoramicSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PanoramicSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used only for vm.selectNum.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Taps on tvConfirm reach _internalCallbackOnClick with source id 1.
        mCallback1 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all bits with 0x4, which lies inside the 0x7 text mask, so the
                // first pass sets both the text and the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((PanoramicSelectVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable PanoramicSelectVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 alone is enough to rerun the text block, which reads selectNum from the new
            // VM and moves the registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeVmSelectNum((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectNum(ObservableInt VmSelectNum, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1, and returning true tells the base class
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means bits set by another thread during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PanoramicSelectVM vm = mVm;
        ObservableInt vmSelectNum = null;
        int vmSelectNumGet = 0;
        String text = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmSelectNum = vm.getSelectNum();
            }
            // When vm is null this registers null, dropping any listener left on the previous VM's
            // count.
            updateRegistration(0, vmSelectNum);
            if (vmSelectNum != null) {
                vmSelectNumGet = vmSelectNum.get();
            }
            // With no VM or no count the argument stays 0; with a count of 3 the string is
            // formatted with 3.
            text = tvConfirm.getResources().getString(R.string.confirm_count, vmSelectNumGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, text);
        }
        // Later VM changes leave the listener in place, because the callback reads mVm at tap
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvConfirm.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked, since tvConfirm is the only click source.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PanoramicSelectVM vm = mVm;
        // A tap before any VM is set does nothing.
        if (vm != null) {
            vm.clickConfirm();
        }
    }
}
