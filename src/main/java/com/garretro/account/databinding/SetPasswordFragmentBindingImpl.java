/*
 * Keeps the set-password layout's two PasswordEditText fields and the view model's password and
 * confirm ObservableFields in step. From model to view, setVm or a field change sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-registers the fields under observable slots 0 and 1, and writes their values into the views.
 * From view to model, text watchers installed on the first full pass call the two
 * InverseBindingListeners, which copy the typed text back into the fields. mDirtyFlags is shared
 * by both paths and is read and written inside synchronized(this) blocks.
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
 * Binds SetPasswordViewModel to the new password screen: the two password fields are two-way with
 * vm.password and vm.confirm. Dirty bits: 0x1 password, 0x2 confirm, 0x4 vm replaced, 0x8
 * everything.
 */
public class SetPasswordFragmentBindingImpl extends SetPasswordFragmentBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_set goes to binding slot 3, which is where the constructor casts bindings[3] to the
        // TextView passed up as btnSet.
        sViewsWithIds.put(R.id.btn_set, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garretro.base.widgets.common.PasswordEditText mboundView1;
    @NonNull
    private final com.garretro.base.widgets.common.PasswordEditText mboundView2;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on every text change in the first field. It reads mVm at that moment, so it follows
        // whatever view model is current without being reinstalled.
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.password.SetPasswordViewModel vm = mVm;
            // vm.password
            android.databinding.ObservableField<java.lang.String> vmPassword = null;

            // Until a view model with a non-null password field is set, typed text is not stored
            // anywhere.
            if ((vm) != (null)) {
                vmPassword = vm.getPassword();
                if ((vmPassword) != (null)) {
                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.confirm.get()
            //         is vm.confirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.password.SetPasswordViewModel vm = mVm;
            // vm.confirm
            android.databinding.ObservableField<java.lang.String> vmConfirm = null;

            // The same null guard as the password listener, so confirm text typed before setVm is
            // dropped.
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

    public SetPasswordFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots: the root at 0, the two password fields at 1 and 2,
        // and btn_set at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SetPasswordFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is vm.password and 1 is vm.confirm.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are already mapped to fields, so they no longer need their binding tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garretro.base.widgets.common.PasswordEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garretro.base.widgets.common.PasswordEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so the view can later be matched back to its
        // binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 rather than OR-ing it in. Each test in executeBindings masks
                // with 0xf, 0xd, 0xe or 0x8, and all of these include 0x8, so 0x8 alone rebinds
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor's invalidateAll, counts as
            // pending until executeBindings clears the flags.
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
            setVm((com.garretro.account.module.password.SetPasswordViewModel) variable);
        }
        else {
            // Only BR.vm belongs to this layout, so returning false tells the caller that any
            // other id was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.account.module.password.SetPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so replacing the view model re-reads and re-registers
            // both fields on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0 is vm.password and 1 is
        // vm.confirm.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPassword(android.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty. Returning true asks for a
        // rebind, and returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirm(android.databinding.ObservableField<java.lang.String> VmConfirm, int fieldId) {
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
            // The flags are cleared under the lock, so a change that arrives while the views are
            // being written sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.garretro.account.module.password.SetPasswordViewModel vm = mVm;
        // vm.password
        android.databinding.ObservableField<java.lang.String> vmPassword = null;
        // vm.password.get()
        java.lang.String vmPasswordGet = null;
        // vm.confirm
        android.databinding.ObservableField<java.lang.String> vmConfirm = null;
        // vm.confirm.get()
        java.lang.String vmConfirmGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, a confirm-only change (0x2) gives 0x2 & 0xd =
            // 0, so the password branch is skipped, while 0x2 & 0xe = 0x2 runs the confirm branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
                    // With no view model, vmPassword is null. Registering null drops the listener
                    // on any earlier field, so a replaced model no longer triggers rebinds.
                    updateRegistration(0, vmPassword);


                    if (vmPassword != null) {
                        // read vm.password.get()
                        vmPasswordGet = vmPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.confirm
                        vmConfirm = vm.getConfirm();
                    }
                    // Slot 1 links vm.confirm changes to onChangeVmConfirm through onFieldChange.
                    updateRegistration(1, vmConfirm);


                    if (vmConfirm != null) {
                        // read vm.confirm.get()
                        vmConfirmGet = vmConfirm.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, vmPasswordGet);
        }
        // The watchers are attached only on a full pass. The constructor's invalidateAll
        // guarantees one, and a later setVm (0x4) does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // A null confirm value, or a null view model, is still passed to setText when the branch
        // runs.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, vmConfirmGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.password
        flag 1 (0x2L): vm.confirm
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
