/*
 * Binds the select-service fragment's protect label and OK button to a SelectServiceVM.
 * executeBindings reads the VM's protect ObservableField and watches it as local field 0. When
 * that field reports a change, onChangeVmProtect sets bit 0x1 and the label is refreshed. setVm
 * sets 0x2 and requests a rebind, which also moves the watch to the new VM's field. The initial
 * 0x4 pass installs the click listener. A click is routed through mCallback1 to
 * _internalCallbackOnClick, which calls clickOK on whatever VM is current at that moment.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class SelectServiceFragmentBindingImpl extends SelectServiceFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two RecyclerViews are resolved by id, into slots 3 and 4. Slot 1 (tvProtect),
        // slot 2 (btnOk) and slot 0 (root) are taken by the casts without an entry here.
        sViewsWithIds.put(R.id.rv_service, 3);
        sViewsWithIds.put(R.id.rv_ticket, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1 vm.protect, 0x2 vm, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectServiceFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectServiceFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-field count, used by vm.protect as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // btnOk, the root and tvProtect are the views this binding writes to. Their tags are
        // cleared here, while the RecyclerViews found by id are left untouched.
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProtect.setTag(null);
        setRootTag(root);
        // Click callback with id 1. It is set once in the initial pass, and its sourceId is not
        // consulted in _internalCallbackOnClick.
        mCallback1 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit remains. It falls inside the 0x7 mask, so the first
                // pass also reads protect and sets the label.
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
            // A value of the wrong type for BR.vm throws ClassCastException. Other ids return
            // false without storing anything.
            setVm((com.garretro.task.module.settle.select.SelectServiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.settle.select.SelectServiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The VM bit alone makes the next pass re-read protect from the new VM and move the
            // field registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProtect((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProtect(android.databinding.ObservableField<java.lang.String> VmProtect, int fieldId) {
        // Only whole-object notifications (BR._all) set the protect bit. Any other fieldId returns
        // false and causes no rebind.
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProtectGet = null;
        android.databinding.ObservableField<java.lang.String> vmProtect = null;
        com.garretro.task.module.settle.select.SelectServiceVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.protect
                    vmProtect = vm.getProtect();
                }
                // Registers protect as local field 0, or unregisters the old field when there is
                // none. This is what lets its changes reach onFieldChange case 0.
                updateRegistration(0, vmProtect);
                if (vmProtect != null) {
                    // vmProtectGet stays null when the VM, its protect field, or the field's value
                    // is null.
                    vmProtectGet = vmProtect.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only once, because the callback looks up mVm at click time and needs no
            // rewiring when the VM changes.
            this.btnOk.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits. For example, a protect change (0x1) updates only
            // this text; the listener step is skipped because 0x4 is clear.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProtect, vmProtectGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The VM is read when the click happens, and clicks while it is null are ignored.
        com.garretro.task.module.settle.select.SelectServiceVM vm = mVm;
        if ((vm) != (null)) {
            vm.clickOK();
        }
    }
}
