/*
 * Concrete binding for activate_product_fragment. Four dirty bits drive executeBindings: 0x1 is
 * set when vm.allActive changes, 0x2 when vm.mOrderDatas changes, 0x4 when setVm is called, and
 * 0x8 for the full pass started by invalidateAll. The two observables are registered as local
 * fields 0 and 1, so their change events come back through onFieldChange, which sets their bit and
 * triggers a rebind. A click on the commit button goes through mCallback10 to
 * _internalCallbackOnClick, which calls clickWriteTask on the current view model.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;

public class ActivateProductFragmentBindingImpl extends ActivateProductFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, each of the three views is located through its binding tag, and the
        // constructor then clears that tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivateProductFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivateProductFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 holds vm.allActive and slot 1 holds vm.mOrderDatas.
        // bindings[1] is the RecyclerView and bindings[2] is the button.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvActive.setTag(null);
        setRootTag(root);
        // Created once, before invalidateAll, so that the first pass (bit 0x8) can attach it.
        // Source id 1 is the only id this class uses.
        mCallback10 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here. The first pass still reads vm through the 0xd and 0xe
                // masks, because both include 0x8, and it also installs the click listener.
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
            setVm((com.garretro.task.module.activate.ActivateProductVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.activate.ActivateProductVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
                // Sets 0x4 but not 0x8, so a new vm refreshes the enabled state and the list
                // without assigning the click listener again.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAllActive((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMOrderDatas((android.databinding.ObservableArrayList<com.garretro.base.bean.task.OrderData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllActive(android.databinding.ObservableBoolean VmAllActive, int fieldId) {
        switch (fieldId) {
            // Returning true tells the base class that a rebind is needed. Any other field id
            // returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMOrderDatas(android.databinding.ObservableArrayList<com.garretro.base.bean.task.OrderData> VmMOrderDatas, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so the button is disabled when vm or vm.allActive is null.
        boolean androidDatabindi = false;
        android.databinding.ObservableArrayList<com.garretro.base.bean.task.OrderData> vmMOrderDatas = null;
        android.databinding.ObservableBoolean vmAllActive = null;
        com.garretro.task.module.activate.ActivateProductVM vm = mVm;

        // Example: after only setVm, dirtyFlags is 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero,
        // so both values are read again, while 0x4 & 0x8 is 0 and the listener is left alone. If
        // only allActive fires, 0x1 passes the 0xd mask but not 0xe, so the list is not touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.allActive
                        vmAllActive = vm.getAllActive();
                    }
                    // Registering again, even with null, takes the observer off the previous view
                    // model's value, so a replaced vm no longer triggers rebinds.
                    updateRegistration(0, vmAllActive);


                    if (vmAllActive != null) {
                        // read vm.allActive.get()
                        androidDatabindi = vmAllActive.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.mOrderDatas
                        vmMOrderDatas = vm.getMOrderDatas();
                    }
                    // Same re-registration for the list, so change events come only from the
                    // current view model's list.
                    updateRegistration(1, vmMOrderDatas);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnCommit.setEnabled(androidDatabindi);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCommit.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvActive, vmMOrderDatas);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        com.garretro.task.module.activate.ActivateProductVM vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Calls through the local copy read above, so a concurrent setVm(null) between the
            // check and the call cannot cause a NullPointerException. sourceId is ignored because
            // this class has only one callback.
            vm.clickWriteTask();
        }
    }
}
