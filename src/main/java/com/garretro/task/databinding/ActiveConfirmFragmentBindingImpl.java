/*
 * Concrete binding that keeps the view model's showHardness and hardness observables in step with
 * the views. showHardness sets the inner LinearLayout's visibility. hardness is bound both ways to
 * the EditText through the inverse listener, and btnNext forwards clicks to clickNext. Changes
 * arrive through setVm or through onFieldChange from the two registered observables. Each sets a
 * dirty bit, and executeBindings takes the bits and updates only the views they touch.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class ActiveConfirmFragmentBindingImpl extends ActiveConfirmFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 are the rows with ids. Slots 0 to 3 are the root, the LinearLayout, the
        // EditText and the button, found without this table, which makes 11 slots.
        sViewsWithIds.put(R.id.kvl_userName, 4);
        sViewsWithIds.put(R.id.kvl_userTel, 5);
        sViewsWithIds.put(R.id.kvl_sealerName, 6);
        sViewsWithIds.put(R.id.kvl_sealerTel, 7);
        sViewsWithIds.put(R.id.kvl_createTime, 8);
        sViewsWithIds.put(R.id.kvl_sn, 9);
        sViewsWithIds.put(R.id.kvl_account, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs when the EditText's text changes and copies it into vm.hardness. With no view model or
     * no hardness field, the typed text is stored nowhere.
     */
    private android.databinding.InverseBindingListener etHardnessandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.hardness.get()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHardness);
            com.garretro.task.module.activate.confirm.ActiveConfirmVM vm = mVm;
            android.databinding.ObservableField<java.lang.String> vmHardness = null;

            if ((vm) != (null)) {
                vmHardness = vm.getHardness();
                if ((vmHardness) != (null)) {
                    // Setting the field notifies the binding, which sets bit 0x2 and writes the
                    // same string back. setText leaves the view alone when the text already
                    // matches, so the cursor does not jump.
                    vmHardness.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // 0x1 vm.showHardness, 0x2 vm.hardness, 0x4 vm, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActiveConfirmFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActiveConfirmFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches vm.showHardness and slot 1 watches vm.hardness,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[10]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[8]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[6]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[7]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[9]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[4]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[5]
            );
        this.btnNext.setTag(null);
        this.etHardness.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers every branch, because both masks 0xd and 0xe include it.
                mDirtyFlags = 0x8L;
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
            setVm((com.garretro.task.module.activate.confirm.ActiveConfirmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.activate.confirm.ActiveConfirmVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads and re-registers both of its
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowHardness((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmHardness((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowHardness(android.databinding.ObservableInt VmShowHardness, int fieldId) {
        // Only the whole-object id that ObservableInt.set sends marks the field dirty. Other
        // property ids return false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHardness(android.databinding.ObservableField<java.lang.String> VmHardness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        int vmShowHardnessGet = 0;
        android.databinding.ObservableInt vmShowHardness = null;
        java.lang.String vmHardnessGet = null;
        android.databinding.ObservableField<java.lang.String> vmHardness = null;
        com.garretro.task.module.activate.confirm.ActiveConfirmVM vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x1, 0x4 and 0x8. The visibility path reruns when showHardness changes,
            // when the view model changes or on a full rebind, but not when only hardness changed
            // (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.showHardness
                        vmShowHardness = vm.getShowHardness();
                    }
                    // Moves slot 0 to the current observable, so an old view model's field stops
                    // triggering rebinds. A null leaves the slot unregistered.
                    updateRegistration(0, vmShowHardness);
                    if (vmShowHardness != null) {
                        vmShowHardnessGet = vmShowHardness.get();
                    }
            }
            // Mask 0xe is 0x2, 0x4 and 0x8, the text path.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.hardness
                        vmHardness = vm.getHardness();
                    }
                    updateRegistration(1, vmHardness);
                    if (vmHardness != null) {
                        vmHardnessGet = vmHardness.get();
                    }
            }
        }
        // The click listener and text watcher are installed only on a full rebind, not on each
        // field change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnNext.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHardness, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHardnessandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model or field yields null here, which shows as empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHardness, vmHardnessGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The int is used directly as a visibility constant. With no view model it stays 0,
            // which is View.VISIBLE.
            this.mboundView1.setVisibility(vmShowHardnessGet);
        }
    }
    /**
     * Reads mVm once, so a null view model makes the click do nothing. sourceId is not checked
     * because the button is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garretro.task.module.activate.confirm.ActiveConfirmVM vm = mVm;
        if ((vm) != (null)) {
            vm.clickNext();
        }
    }
}
