/*
 * Wires the settle-complete fragment's two buttons to a SettleCompleteVM. No VM values are read
 * into views, so there are no observed fields. The initial 0x2 pass installs two click listeners
 * whose ids, 1 and 2, pick the VM method in _internalCallbackOnClick. setVm only sets bit 0x1 and
 * requests a rebind. No step in executeBindings depends on that bit, so a new VM takes effect
 * purely because each click reads mVm when it happens.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class SettleCompleteFragmentBindingImpl extends SettleCompleteFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_paid is resolved by id, into slot 3. Slot 1 (btnWriteTask), slot 2 (btnBackHome)
        // and slot 0 (root) are taken by the casts without an entry here.
        sViewsWithIds.put(R.id.tv_paid, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1 vm, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettleCompleteFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettleCompleteFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two buttons and the root, which this binding touches, have their tags cleared.
        // tvPaid is left as found.
        this.btnBackHome.setTag(null);
        this.btnWriteTask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId and select writeTask or clickOk respectively.
        mCallback1 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garretro.task.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit, which is the one bit executeBindings acts on.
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
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.settle.complete.SettleCompleteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.settle.complete.SettleCompleteVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the VM bit and rebinds. No bound expression reads it, so the pass that follows
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
        // Listeners are set only on the initial pass. For example, after setVm only 0x1 is set,
        // this test fails, and the existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnWriteTask.setOnClickListener(mCallback1);
            this.btnBackHome.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garretro.task.module.settle.complete.SettleCompleteVM vm = mVm;
        // A sourceId other than 1 or 2 matches no case and does nothing. A null VM also makes
        // either click a no-op.
        switch(sourceId) {
            case 1: {
                if ((vm) != (null)) {
                    // Id 1 belongs to mCallback1, which is attached to btnWriteTask.
                    vm.writeTask();
                }
                break;
            }
            case 2: {
                if ((vm) != (null)) {
                    // Id 2 belongs to mCallback2, which is attached to btnBackHome.
                    vm.clickOk();
                }
                break;
            }
        }
    }
}
