/*
 * Implements ForgetFragmentBinding: each binding pass copies the ForgetVM telephone text into
 * etAccount and enables btnLogin only when StringHelper.isTelephone accepts that text. Listeners
 * send edits, text changes and clicks back to the model. mDirtyFlags, guarded by
 * synchronized(this), links both directions: 0x1 marks a telephone change, 0x2 a replaced model
 * and 0x4 a full rebind. setVm, the field observer and invalidateAll only set bits and request a
 * rebind; executeBindings takes the bits in one step and refreshes what they cover.
 */
package com.garretro.account.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.account.BR;
import com.garretro.account.generated.callback.OnClickListener;
import com.garretro.account.generated.callback.OnTextChanged;

public class ForgetFragmentBindingImpl extends ForgetFragmentBinding implements OnClickListener.Listener, OnTextChanged.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.telephone.get()
            //         is vm.telephone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.forget.ForgetVM vm = mVm;
            // vm.telephone != null
            boolean vmTelephoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.telephone
            android.databinding.ObservableField<java.lang.String> vmTelephone = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTelephone = vm.getTelephone();

                vmTelephoneJavaLangObjectNull = (vmTelephone) != (null);
                if (vmTelephoneJavaLangObjectNull) {


                    vmTelephone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Field.
    private long mDirtyFlags = -1L;
    
    public ForgetFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from root: 0 is the root LinearLayout, 1 etAccount and 2
        // btnLogin, as cast below. The 1 passed to super is the count of observed fields, here
        // only the telephone field under id 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForgetFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.garretro.base.widgets.common.ClearEditText) bindings[1]
            );
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnTextChanged(this, 1);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x4 falls inside every mask executeBindings tests.
     * mDirtyFlags starts at -1L, so hasPendingBindings is already true before the constructor
     * reaches this call.
     */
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
        if (BR.vm == variableId) {
            setVm((com.garretro.account.module.forget.ForgetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks 0x2. The new model's telephone field is read and registered at the next pass,
     * which also stops observing the previous model's field.
     */
    public void setVm(@Nullable com.garretro.account.module.forget.ForgetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local id 0 is the telephone registration made in executeBindings. Returning true asks for a
     * rebind, and only BR._all counts as a change in onChangeVmTelephone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTelephone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTelephone(android.databinding.ObservableField<java.lang.String> VmTelephone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a change arriving mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vmIsTelephone
        boolean vmIsTelephone = false;
        // vm
        com.garretro.account.module.forget.ForgetVM vm = mVm;
        // vm.telephone.get()
        java.lang.String vmTelephoneGet = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.telephone
        android.databinding.ObservableField<java.lang.String> vmTelephone = null;

        // Any of the three bits rereads the text. Example: setVm(null) sets 0x2 and vmTelephone
        // stays null, so updateRegistration drops the old observation, isTelephone receives null
        // and etAccount's text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // read vm.telephone
                vmTelephone = vm.getTelephone();
            }
            updateRegistration(0, vmTelephone);
            if (vmTelephone != null) {
                // read vm.telephone.get()
                vmTelephoneGet = vmTelephone.get();
            }

            vmIsTelephone = com.garretro.base.utils.StringHelper.isTelephone(vmTelephoneGet);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if (vmIsTelephone) {
                this.btnLogin.setEnabled(true);
            }
            else {
                this.btnLogin.setEnabled(false);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.etAccount, vmTelephoneGet);
        }
        // The watcher carries mCallback1 and the inverse listener together, so one keystroke both
        // calls onPhoneChange and writes the telephone field.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLogin.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.garretro.account.module.forget.ForgetVM vm = mVm;



        // sourceId is not checked because btnLogin is the only click source; without a model the
        // click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.next();
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence start, int before, int count, int after) {
        // localize variables for thread safety
        // vm
        com.garretro.account.module.forget.ForgetVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Passes etAccount with start, before and count; the after argument is not forwarded.
            vm.onPhoneChange(etAccount, start, before, count);
        }
    }

}
