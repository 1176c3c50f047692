/*
 * Keeps the number EditText and vm.number in step both ways. setVm or a change to vm.number sets a
 * dirty bit and requests a rebind; executeBindings then reads vm.number, registers a listener on
 * it and writes its text into the EditText. Meanwhile, the watcher attached on the first pass
 * carries typed text back into vm.number. Dirty bits are read and cleared under the instance lock.
 */
package com.garretro.order.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.order.BR;
import com.garretro.order.R;
import com.garretro.order.module.user.number.InfoEnterNumberVM;

public class InfoEnterNumberFragmentBindingImpl extends InfoEnterNumberFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_next is found by id; etNumber is still slot 1 of the mapped array, which is why
        // the constructor clears its tag too.
        sViewsWithIds.put(R.id.tv_next, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.number.get()
            //         is vm.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            InfoEnterNumberVM vm = mVm;
            ObservableField<java.lang.String> vmNumber = null;
            if ((vm) != (null)) {
                vmNumber = vm.getNumber();
                if ((vmNumber) != (null)) {
                    vmNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public InfoEnterNumberFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoEnterNumberFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, index 0, for vm.number, matching updateRegistration(0, ...)
        // and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.etNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.vm, id 22, is accepted; any other id changes nothing and returns false.
        if (BR.vm == variableId) {
            setVm((InfoEnterNumberVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable InfoEnterNumberVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm as changed; observers of this binding are told before the rebind is
            // scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNumber((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNumber(ObservableField<java.lang.String> VmNumber, int fieldId) {
        // ObservableField reports changes with field id 0, BR._all, so every set on vm.number
        // marks bit 0x1 here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoEnterNumberVM vm = mVm;
        java.lang.String vmNumberGet = null;
        ObservableField<java.lang.String> vmNumber = null;

        // 0x7 covers all three bits, so a new vm, a new number value or a full invalidation each
        // re-read the field; updateRegistration moves the listener to the current field, or drops
        // it when that is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.number
                    vmNumber = vm.getNumber();
                }
                updateRegistration(0, vmNumber);

                if (vmNumber != null) {
                    // read vm.number.get()
                    vmNumberGet = vmNumber.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // After typing writes vm.number, this pass writes the same text back; the adapter's
            // setText returns early for equal text, so the edit does not loop.
            TextViewBindingAdapter.setText(this.etNumber, vmNumberGet);
        }
        // Bit 0x4 comes from invalidateAll, not from setVm or field changes, so the watcher is
        // attached once after construction: setVm from a clean state gives 0x2, which refreshes
        // the text but skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.number
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
