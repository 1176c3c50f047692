/*
 * Keeps the settle fragment's views in step with a TaskSettleVM: a formatted paid amount built
 * from vm.mCost, a two-way cost entry field tied to vm.inputCost, and a click target that calls
 * the view model. Calling setVm, or a change in either observable, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and rewrites only the views
 * whose masks match. The click listener and the text watcher are installed once, on the
 * initial-binding pass. Both read mVm when an event fires, so they follow later setVm calls
 * without being reinstalled.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class TaskSettleFragmentBindingImpl extends TaskSettleFragmentBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slots 0 to 3 are
        // the root and the views that carry bound expressions, so the id lookups start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlPrePay, 4);
        sViewsWithIds.put(R.id.tv_pre_paid, 5);
        sViewsWithIds.put(R.id.tv_orderId, 6);
        sViewsWithIds.put(R.id.rv_prepay, 7);
        sViewsWithIds.put(R.id.ivPrePayBottom, 8);
        sViewsWithIds.put(R.id.rv_service, 9);
        sViewsWithIds.put(R.id.ll_pay, 10);
        sViewsWithIds.put(R.id.tv_charge_key, 11);
        sViewsWithIds.put(R.id.tv_charge_value, 12);
        sViewsWithIds.put(R.id.tv_charge_tips, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Copies user edits in the cost field back into vm.inputCost. The edit is dropped when no view
     * model is set or its inputCost is null.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inputCost.get()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.garretro.task.module.settle.TaskSettleVM vm = mVm;
            android.databinding.ObservableField<java.lang.String> vmInputCost = null;

            if ((vm) != (null)) {
                vmInputCost = vm.getInputCost();
                if ((vmInputCost) != (null)) {
                    vmInputCost.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // 0x1 vm.mCost, 0x2 vm.inputCost, 0x4 vm, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TaskSettleFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 15 slots, 0 through 14, which matches the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TaskSettleFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 watches vm.mCost and slot 1 watches
        // vm.inputCost, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after the lookup removes the binding marker from each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPaid.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only click source, so _internalCallbackOnClick has no need to check
        // sourceId.
        mCallback1 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with only the initial-binding bit 0x8. That bit
        // lies inside 0xd, 0xe and 0xf, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-binding bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.settle.TaskSettleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.settle.TaskSettleVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe. A new view model therefore re-reads mCost and
            // inputCost and moves both listeners to the new observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCost((android.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeVmInputCost((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCost(android.databinding.ObservableFloat VmMCost, int fieldId) {
        // Only whole-value notifications (BR._all) mark the cost text dirty. Any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputCost(android.databinding.ObservableField<java.lang.String> VmInputCost, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float vmMCostGet = 0f;
        android.databinding.ObservableFloat vmMCost = null;
        java.lang.String tvPaidAndroidStringFormatPaid = null;
        java.lang.String vmInputCostGet = null;
        android.databinding.ObservableField<java.lang.String> vmInputCost = null;
        com.garretro.task.module.settle.TaskSettleVM vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only vm.mCost changed, the flags are 0x1. 0x1 & 0xd is nonzero but 0x1 &
            // 0xe is zero, so only tvPaid is reformatted and the cost field is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.mCost
                        vmMCost = vm.getMCost();
                    }
                    // Moves the slot-0 listener to the current mCost observable. When there is no
                    // view model, passing null unregisters the old listener.
                    updateRegistration(0, vmMCost);
                    if (vmMCost != null) {
                        vmMCostGet = vmMCost.get();
                    }
                    // @string/format_paid_activation(vm.mCost)
                    tvPaidAndroidStringFormatPaid = tvPaid.getResources().getString(R.string.format_paid_activation, vmMCostGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.inputCost
                        vmInputCost = vm.getInputCost();
                    }
                    // Slot 1 follows inputCost the same way, so later set calls on it come back
                    // through case 1 of onFieldChange.
                    updateRegistration(1, vmInputCost);
                    if (vmInputCost != null) {
                        vmInputCostGet = vmInputCost.get();
                    }
            }
        }
        // Neither listener depends on a view model value, so both are attached only on the initial
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmInputCostGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaid, tvPaidAndroidStringFormatPaid);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garretro.task.module.settle.TaskSettleVM vm = mVm;
        if ((vm) != (null)) {
            // A click that comes before setVm, or while the view model is null, does nothing.
            vm.clickAddRegister();
        }
    }
}
