/*
 * Keeps the code input in two-way step with the view model's code string, and shows the view
 * model's send text and countdown colour. setVm and the observable callbacks only OR dirty bits
 * under the instance lock and request a rebind. executeBindings takes and clears the bits at once
 * and rereads only the observables those bits select. Each reread observable is registered again
 * in its slot, so listeners follow a replaced vm. Typing in the input runs the inverse listener,
 * which writes into vm.code; that field's notification then sets bit 0x2.
 */
package com.garretro.account.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.account.BR;
import com.garretro.account.R;

/**
 * Binds CodeViewModel to the SMS code screen: the label shows vm.send, the code input is two-way
 * with vm.code and the countdown's text colour is vm.color. Dirty bits: 0x1 send, 0x2 code,
 * 0x4 color, 0x8 vm replaced, 0x10 everything.
 */
public class CodeFragmentBindingImpl extends CodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 hold ipc_wrap and btn_next, which are found by id because they have no
        // binding expression. Slots 0 to 3 are the root, the label, the input and the countdown,
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ipc_wrap, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener ipcEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads mVm on each text change, so text typed while vm or vm.code is null is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ipcEt);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.code.CodeViewModel vm = mVm;
            // vm.code
            android.databinding.ObservableField<java.lang.String> vmCode = null;

            if ((vm) != (null)) {
                vmCode = vm.getCode();
                if ((vmCode) != (null)) {
                    vmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Field.
    private long mDirtyFlags = -1L;

    /**
     * The array size is 6, covering every slot from 0 to 5.
     */
    public CodeFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the bindings indexes here must match the superclass parameters: btnNext, ipcEt,
     * ipcWrap, mCountdownView.
     */
    private CodeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is vm.send, 1 is vm.code and 2 is vm.color.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garretro.base.widgets.common.CountdownView) bindings[3]
            );
        // Only the views that carried binding tags are cleared; ipcWrap and btnNext were matched
        // by id and have no tag to clear.
        this.ipcEt.setTag(null);
        this.mCountdownView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x10 is in every mask, so this forces all three values to be reread and the text watcher to
     * be installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false and does nothing for any id other than BR.vm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garretro.account.module.code.CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is written before the bit is set, so the next bind reads the new vm. Bit 0x8 alone sets
     * off all three reread blocks.
     */
    public void setVm(@Nullable com.garretro.account.module.code.CodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Slot 2 holds an ObservableField of Integer; the casts rely on the slots that executeBindings
     * registers.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSend((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSend(android.databinding.ObservableField<java.lang.String> VmSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(android.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the other two handlers, this reacts only to BR._all, which ObservableField sends on
     * set.
     */
    private boolean onChangeVmColor(android.databinding.ObservableField<java.lang.Integer> VmColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the view model sets vm.color, so bit 0x4 is set. Here 0x4 & 0x1c is nonzero but 0x4
     * & 0x19 and 0x4 & 0x1a are 0, so only the countdown colour is read and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so bits set during this
            // bind wait for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.garretro.account.module.code.CodeViewModel vm = mVm;
        // vm.send
        android.databinding.ObservableField<java.lang.String> vmSend = null;
        // vm.send.get()
        java.lang.String vmSendGet = null;
        // vm.code
        android.databinding.ObservableField<java.lang.String> vmCode = null;
        // vm.code.get()
        java.lang.String vmCodeGet = null;
        // vm.color
        android.databinding.ObservableField<java.lang.Integer> vmColor = null;
        // vm.color.get()
        java.lang.Integer vmColorGet = null;
        // android.databinding.ViewDataBinding.safeUnbox(vm.color.get())
        int androidDatabindingViewDataBindingSafeUnboxVmColorGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.send
                        vmSend = vm.getSend();
                    }
                    // Registering a null here releases slot 0 from the field of a previous vm.
                    updateRegistration(0, vmSend);


                    if (vmSend != null) {
                        // read vm.send.get()
                        vmSendGet = vmSend.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.code
                        vmCode = vm.getCode();
                    }
                    updateRegistration(1, vmCode);


                    if (vmCode != null) {
                        // read vm.code.get()
                        vmCodeGet = vmCode.get();
                    }
            }
            // 0x1c is vm.color (0x4), vm (0x8) and all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.color
                        vmColor = vm.getColor();
                    }
                    // Slot 2 is registered again on each reread, so a color field replaced inside
                    // the same vm is also picked up.
                    updateRegistration(2, vmColor);


                    // With vm or vm.color null, vmColorGet stays null and safeUnbox turns it into
                    // 0.
                    if (vmColor != null) {
                        // read vm.color.get()
                        vmColorGet = vmColor.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.color.get())
                    androidDatabindingViewDataBindingSafeUnboxVmColorGet = android.databinding.ViewDataBinding.safeUnbox(vmColorGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ipcEt, vmCodeGet);
        }
        // The text watcher is installed only when bit 0x10 is set. It reads mVm on each call, so
        // it needs no reinstalling when vm changes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.ipcEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ipcEtandroidTextAttrChanged);
        }
        // A null color applies 0, which as an ARGB colour is fully transparent.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mCountdownView.setTextColor(androidDatabindingViewDataBindingSafeUnboxVmColorGet);
        }
        // 0x19 covers vm.send, vm and all. A null send value clears the label.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, vmSendGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.send
        flag 1 (0x2L): vm.code
        flag 2 (0x4L): vm.color
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
