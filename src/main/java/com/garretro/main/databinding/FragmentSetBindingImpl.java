/*
 * Binds a SetViewModel into the fragment_set layout. The first TextView shows the version string
 * formatted through R.string.version_format, and four other TextViews forward clicks to the model.
 * Three dirty bits drive executeBindings: 0x1 when the observed version field changes, 0x2 when
 * setVm replaces the model, and 0x4 on invalidateAll. Any of them refreshes the text and
 * re-registers the version field in observable slot 0. Only 0x4 attaches the click listeners,
 * which read mVm at click time, so a later setVm needs no listener rebinding.
 */
package com.garretro.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.main.BR;
import com.garretro.main.R;

public class FragmentSetBindingImpl extends FragmentSetBinding implements com.garretro.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the logout view has an id. It lands in slot 6, after the tagged views in slots 1 to
        // 5, and gets no listener here.
        sViewsWithIds.put(R.id.btn_logout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers

    public FragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five bound TextViews at 1 to 5 and the logout view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used for vm.version in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding in the root's tag, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garretro.main.generated.callback.OnClickListener(this, 1);
        // Each listener carries this binding and a source id. That id is the sourceId that
        // _internalCallbackOnClick switches on, with 1 to 4 matching mCallback1 to mCallback4.
        mCallback2 = new com.garretro.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garretro.main.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.garretro.main.generated.callback.OnClickListener(this, 4);
        // Runs last so the first pass sees all views and listeners assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 mask, and it is the only bit that attaches click
                // listeners.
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
            // A non-SetViewModel argument throws ClassCastException; null is accepted.
            setVm((com.garretro.main.module.set.SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garretro.main.module.set.SetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls within the 0x7 mask, so the version text is re-read from the new model;
            // the listeners are not reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the vm.version field registered in executeBindings, and the cast
                // relies on that registration.
                return onChangeVmVersion((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVersion(ObservableField<String> VmVersion, int fieldId) {
        // Only a whole-object notification, BR._all, marks the version dirty, and returning true
        // lets the base class schedule a rebind. Any other field id is ignored.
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
        // Flags are snapshotted and cleared under the lock, so changes during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmVersion = null;
        java.lang.String vmVersionGet = null;
        java.lang.String mboundView1AndroidStringVersionFormatVmVersion = null;
        // Copied into a local so that one pass uses a single model even if setVm runs
        // concurrently.
        com.garretro.main.module.set.SetViewModel vm = mVm;

        // Example: setVm sets 0x2, and 0x2 & 0x7 is nonzero, so the field is read and the text is
        // formatted. Because 0x2 & 0x4 is zero, the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.version
                    vmVersion = vm.getVersion();
                }
                // Registers the current field in slot 0 and replaces any previous one, so changes
                // to an old model's field stop triggering rebinds. With a null model, the slot is
                // cleared.
                updateRegistration(0, vmVersion);

                if (vmVersion != null) {
                    // read vm.version.get()
                    vmVersionGet = vmVersion.get();
                }


                // read @android:string/version_format
                mboundView1AndroidStringVersionFormatVmVersion = mboundView1.getResources().getString(R.string.version_format, vmVersionGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringVersionFormatVmVersion);
        }
        // Listeners are attached once per invalidateAll. They need not change with the model
        // because the callbacks read mVm when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views and calls: 1 is mboundView2 and calls clickDisclaimer, 2 is
        // mboundView3 and clickChangePwd, 3 is mboundView4 and clickCheckUpdate, and 4 is
        // mboundView5 and clickPolicyLicense. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // With no model set, the click is dropped silently.
                if (vmJavaLangObjectNull) {


                    vm.clickDisclaimer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickChangePwd();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickCheckUpdate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickPolicyLicense();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.version
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
