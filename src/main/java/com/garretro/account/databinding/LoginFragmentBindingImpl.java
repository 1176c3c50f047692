/*
 * Implements LoginFragmentBinding: executeBindings copies the model's telephone and password into
 * etAccount and etPwd and enables btnLogin only when both are non-empty. It also uses the study
 * flag to pick the tvEnvironment string and to show or hide mboundView1. Edits, focus changes and
 * clicks flow back to LoginViewModel through two inverse listeners and five callback wrappers.
 * mDirtyFlags, guarded by synchronized(this), holds 0x1 study, 0x2 telephone and 0x4 password
 * changes, 0x8 a replaced model and 0x10 a full rebind. Setters and observers only set bits;
 * executeBindings consumes them in one step.
 */
package com.garretro.account.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.account.BR;
import com.garretro.account.R;
import com.garretro.account.generated.callback.OnClickListener;
import com.garretro.account.generated.callback.OnFocusChangeListener;
import com.garretro.account.generated.callback.OnTextChanged;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements OnClickListener.Listener, OnFocusChangeListener.Listener, OnTextChanged.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_login, 7);
        sViewsWithIds.put(R.id.iv_account, 8);
        sViewsWithIds.put(R.id.rl_pwd, 9);
        sViewsWithIds.put(R.id.iv_secret, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback4;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.telephone.get()
            //         is vm.telephone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.login.LoginViewModel vm = mVm;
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
    /**
     * Same round trip for etPwd and vm.getPassword(); the write marks bit 0x4 through
     * onChangeVmPassword, which also rechecks btnLogin.
     */
    private android.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // vm
            com.garretro.account.module.login.LoginViewModel vm = mVm;
            // vm.password
            android.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {


                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State Field.
    private long mDirtyFlags = -1L;
    
    public LoginFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 are the bound views cast in the private constructor, and 7 to 10
        // are the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: study, telephone and password use observer ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.garretro.base.widgets.common.ClearEditText) bindings[2]
            , (com.garretro.base.widgets.common.PasswordEditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.btnLogin.setTag(null);
        this.clLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEnvironment.setTag(null);
        this.tvForget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 4);
        mCallback5 = new OnFocusChangeListener(this, 3);
        mCallback4 = new OnFocusChangeListener(this, 2);
        mCallback3 = new OnTextChanged(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask executeBindings tests (0x1f, 0x19, 0x1e, 0x1c, 0x1a and 0x10), so
     * setting it alone refreshes everything. mDirtyFlags starts at -1L, so the binding reports
     * pending work even before this first call.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garretro.account.module.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask except the listener-wiring 0x10. The next pass therefore rereads
     * study, telephone and password from the new model and moves all three observer registrations
     * to its fields.
     */
    public void setVm(@Nullable com.garretro.account.module.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local ids 0, 1 and 2 are the registrations made in executeBindings for study, telephone and
     * password. Each handler sets its dirty bit and returns true, so a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStudy((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTelephone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than BR._all returns false and requests nothing; the telephone and
     * password handlers below behave the same way.
     */
    private boolean onChangeVmStudy(android.databinding.ObservableBoolean VmStudy, int fieldId) {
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
    private boolean onChangeVmTelephone(android.databinding.ObservableField<java.lang.String> VmTelephone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPassword(android.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example after typing into etPwd: mDirtyFlags is 0x4, and study (0x19) is skipped. 0x1e
        // rereads the telephone, and a non-empty one sets local bit 0x400, which reads and tests
        // the password. btnLogin is enabled only if both are non-empty. etAccount (0x1a) is
        // untouched, and etPwd (0x1c) gets its own text back.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.study ? @string/login_release : @string/login_study
        java.lang.String vmStudyTvEnvironmentAndroidStringLoginReleaseVmStudyTvEnvironmentAndroidStringLoginStudy = null;
        // vm.study ? View.VISIBLE : View.GONE
        int vmStudyViewVISIBLEViewGONE = 0;
        // !android.text.TextUtils.isEmpty(vm.password.get())
        boolean androidTextTextUtilsIsEmptyVmPasswordGet = false;
        // localize variables for thread safety
        // vm
        com.garretro.account.module.login.LoginViewModel vm = mVm;
        // vm.study.get()
        boolean vmStudyGet = false;
        // vm.study
        android.databinding.ObservableBoolean vmStudy = null;
        // telephone and password both filled in
        boolean androidTextTextUtilsIsEmptyVmPasswordGet2 = false;
        // vm.password
        android.databinding.ObservableField<java.lang.String> vmPassword = null;
        // vm.password.get()
        java.lang.String vmPasswordGet2 = null;
        // !android.text.TextUtils.isEmpty(vm.telephone.get())
        boolean androidTextTextUtilsIsEmptyVmTelephoneGet1 = false;
        // vm.telephone
        android.databinding.ObservableField<java.lang.String> vmTelephone = null;
        // vm.telephone.get()
        java.lang.String vmTelephoneGet = null;

        // Bits from 0x20 upward are set only on the local copy, never on mDirtyFlags, and steer
        // the later blocks of this same pass.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.study
                    vmStudy = vm.getStudy();
                }
                // Registration runs even when vmStudy is null, which drops observation of a
                // previous model's flag. With no model vmStudyGet stays false, so login_study and
                // GONE are used.
                updateRegistration(0, vmStudy);
                if (vmStudy != null) {
                    // read vm.study.get()
                    vmStudyGet = vmStudy.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmStudyGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                if (vmStudyGet) {
                    vmStudyTvEnvironmentAndroidStringLoginReleaseVmStudyTvEnvironmentAndroidStringLoginStudy = tvEnvironment.getResources().getString(R.string.login_release);
                }
                else {
                    vmStudyTvEnvironmentAndroidStringLoginReleaseVmStudyTvEnvironmentAndroidStringLoginStudy = tvEnvironment.getResources().getString(R.string.login_study);
                }
                vmStudyViewVISIBLEViewGONE = vmStudyGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Runs for password changes too, because the button state needs the telephone even
            // when only the password changed.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (vm != null) {
                    // read vm.telephone
                    vmTelephone = vm.getTelephone();
                }
                updateRegistration(1, vmTelephone);
                if (vmTelephone != null) {
                    // read vm.telephone.get()
                    vmTelephoneGet = vmTelephone.get();
                }
                // With the telephone null or empty, 0x400 is not set, so the password block after
                // this group is skipped and its test stays false.
                androidTextTextUtilsIsEmptyVmTelephoneGet1 = !android.text.TextUtils.isEmpty(vmTelephoneGet);
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (androidTextTextUtilsIsEmptyVmTelephoneGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // A pure telephone edit (0x2) skips this read, though the 0x400 block below may still
            // read the password.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateRegistration(2, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet2 = vmPassword.get();
                }
            }
        }

        // the password is only checked once the telephone is filled in
        if ((dirtyFlags & 0x400L) != 0) {
            if (vm != null) {
                // read vm.password
                vmPassword = vm.getPassword();
            }
            // Registers the password again because this can be the only read of it in a pass, as
            // with a telephone-only change.
            updateRegistration(2, vmPassword);
            if (vmPassword != null) {
                // read vm.password.get()
                vmPasswordGet2 = vmPassword.get();
            }
            androidTextTextUtilsIsEmptyVmPasswordGet = !android.text.TextUtils.isEmpty(vmPasswordGet2);
        }
        // Example: empty telephone disables the button whatever the password holds; telephone "1"
        // with an empty password also disables it; both non-empty enable it.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidTextTextUtilsIsEmptyVmPasswordGet2 = androidTextTextUtilsIsEmptyVmPasswordGet ? androidTextTextUtilsIsEmptyVmTelephoneGet1 : false;
            if (androidTextTextUtilsIsEmptyVmPasswordGet2) {
                this.btnLogin.setEnabled(true);
            }
            else {
                this.btnLogin.setEnabled(false);
            }
        }
        // 0x1a leaves out the password bit, so a password edit does not rewrite etAccount.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.etAccount, vmTelephoneGet);
        }
        // etPwd's watcher carries only the inverse listener, so onPhoneChange hears about
        // etAccount edits only.
        if ((dirtyFlags & 0x10L) != 0) {

            this.etAccount.setFocusChangeListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback3, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            this.etPwd.setFocusChangeListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.tvEnvironment.setOnClickListener(mCallback7);
            this.tvForget.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etPwd, vmPasswordGet2);
        }
        // tvEnvironment shows login_release when study is true and login_study otherwise, while
        // mboundView1 is visible only when study is true.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(vmStudyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvEnvironment, vmStudyTvEnvironmentAndroidStringLoginReleaseVmStudyTvEnvironmentAndroidStringLoginStudy);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.garretro.account.module.login.LoginViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // 4 comes from tvForget and 5 from tvEnvironment; any other id, or a null model, does
        // nothing.
        switch(sourceId) {
            case 4: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.forget();
                }
                break;
            }
            case 5: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.clickEnvironment();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.garretro.account.module.login.LoginViewModel vm = mVm;



        // Only the focus flag is forwarded, so focusChange is called the same way for etAccount
        // (2) and etPwd (3).
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.focusChange(callbackArg_1);
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.focusChange(callbackArg_1);
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence start, int before, int count, int after) {
        // localize variables for thread safety
        // vm
        com.garretro.account.module.login.LoginViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Passes both input views with start, before and count; the after argument is not
            // forwarded.
            vm.onPhoneChange(etAccount, etPwd, start, before, count);
        }
    }

}
