/*
 * Keeps the three password fields on the change password screen in step with the view model's
 * three observable strings, in both directions. setVm and the observable callbacks only set dirty
 * bits under the instance lock and request a rebind. executeBindings later takes and clears those
 * bits in one step and rereads only the values they select. Each time a view model field is
 * reread, it is registered again in its observable slot, so replacing vm moves the listeners to
 * the new fields. Typing runs a field's inverse listener, which writes the text into that
 * ObservableField; the field's change notification then sets its dirty bit.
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
 * Binds ChangePwdViewModel to the change password screen: the three password fields are two-way
 * with vm.old, vm.new and vm.confirm. Dirty bits: 0x1 old, 0x2 new, 0x4 confirm, 0x8 vm replaced,
 * 0x10 everything.
 */
public class ChangePwdFragmentBindingImpl extends ChangePwdFragmentBinding  {

    /**
     * No layouts are included, so mapBindings has no included bindings to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots in the bindings array;
        // btn_change takes slot 4, after the root (0) and the three tagged fields (1 to 3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garretro.base.widgets.common.PasswordEditText mboundView1;
    @NonNull
    private final com.garretro.base.widgets.common.PasswordEditText mboundView2;
    @NonNull
    private final com.garretro.base.widgets.common.PasswordEditText mboundView3;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of the first field. It reads mVm when called, so a vm replaced
        // later is written to, and nothing is written while vm or vm.old is null.
        @Override
        public void onChange() {
            // Inverse of vm.old.get()
            //         is vm.old.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.change.ChangePwdViewModel vm = mVm;
            // vm.old
            android.databinding.ObservableField<java.lang.String> vmOld = null;

            // If either reference is null, the typed text is dropped without error and the view
            // keeps what the user typed.
            if ((vm) != (null)) {
                vmOld = vm.getOld();
                if ((vmOld) != (null)) {
                    vmOld.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the first listener, for the second field and vm.new.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.new.get()
            //         is vm.new.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.change.ChangePwdViewModel vm = mVm;
            // vm.new
            android.databinding.ObservableField<java.lang.String> vmNew = null;

            if ((vm) != (null)) {
                vmNew = vm.getNew();
                if ((vmNew) != (null)) {
                    vmNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the third field and vm.confirm.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.confirm.get()
            //         is vm.confirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.change.ChangePwdViewModel vm = mVm;
            // vm.confirm
            android.databinding.ObservableField<java.lang.String> vmConfirm = null;

            if ((vm) != (null)) {
                vmConfirm = vm.getConfirm();
                if ((vmConfirm) != (null)) {
                    vmConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Field.
    private long mDirtyFlags = -1L;

    /**
     * The array size is 5: the root, the three fields found by their binding tags, and btn_change
     * found by id.
     */
    public ChangePwdFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangePwdFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is vm.old, 1 is vm.new and 2 is vm.confirm.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each binding tag after it is mapped means mapBindings will not treat the view
        // as bound again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garretro.base.widgets.common.PasswordEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garretro.base.widgets.common.PasswordEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garretro.base.widgets.common.PasswordEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x10 is the catch-all bit. Every mask in executeBindings includes it, so after this call
     * every value is reread and every text watcher is installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the writers use. Any set bit, including the initial
     * -1L, counts as pending.
     */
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
     * Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garretro.account.module.change.ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the rebind that follows reads the new vm. A
     * null vm clears all three fields on the next bind.
     */
    public void setVm(@Nullable com.garretro.account.module.change.ChangePwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateRegistration calls in executeBindings. An unknown slot
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOld((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks vm.old dirty;
     * other field ids are ignored.
     */
    private boolean onChangeVmOld(android.databinding.ObservableField<java.lang.String> VmOld, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNew(android.databinding.ObservableField<java.lang.String> VmNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirm(android.databinding.ObservableField<java.lang.String> VmConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the user types into the second field, so vm.new.set sets bit 0x2. Here 0x2 & 0x1a
     * is nonzero but 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only the second field is reread and
     * reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives during the
            // bind sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.garretro.account.module.change.ChangePwdViewModel vm = mVm;
        // vm.old
        android.databinding.ObservableField<java.lang.String> vmOld = null;
        // vm.old.get()
        java.lang.String vmOldGet = null;
        // vm.new
        android.databinding.ObservableField<java.lang.String> vmNew = null;
        // vm.new.get()
        java.lang.String vmNewGet = null;
        // vm.confirm
        android.databinding.ObservableField<java.lang.String> vmConfirm = null;
        // vm.confirm.get()
        java.lang.String vmConfirmGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is vm.old (0x1), vm (0x8) and all (0x10), the only events that can change the
            // first field's value.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.old
                        vmOld = vm.getOld();
                    }
                    // Runs even when vmOld is null, so slot 0 stops listening to the old field of
                    // a vm that was replaced.
                    updateRegistration(0, vmOld);


                    if (vmOld != null) {
                        // read vm.old.get()
                        vmOldGet = vmOld.get();
                    }
            }
            // 0x1a combines vm.new (0x2), vm (0x8) and all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.new
                        vmNew = vm.getNew();
                    }
                    updateRegistration(1, vmNew);


                    if (vmNew != null) {
                        // read vm.new.get()
                        vmNewGet = vmNew.get();
                    }
            }
            // 0x1c combines vm.confirm (0x4), vm (0x8) and all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.confirm
                        vmConfirm = vm.getConfirm();
                    }
                    updateRegistration(2, vmConfirm);


                    if (vmConfirm != null) {
                        // read vm.confirm.get()
                        vmConfirmGet = vmConfirm.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, vmOldGet);
        }
        // The watchers are installed only on a full invalidation. They read mVm on each call, so
        // replacing vm does not require installing them again.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // setText compares the value with the current text, so writing back what the user just
        // typed does not move the cursor or retrigger the listener.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, vmNewGet);
        }
        // A null vm or vm.confirm gives vmConfirmGet null, which clears the third field.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, vmConfirmGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.old
        flag 1 (0x2L): vm.new
        flag 2 (0x4L): vm.confirm
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
