/*
 * Two-way binds the trace code input to vm.traceCode of a TraceCodeVM. A write to the observable
 * reaches the EditText through onFieldChange, a dirty bit and executeBindings. An edit in the
 * EditText flows back through an inverse listener that sets the observable. Any dirty bit
 * refreshes the text, while the text watcher is attached only on the first pass.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class TraceCodeFragmentBindingImpl extends TraceCodeFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is found by id, in slot 2. Slot 0 is the root and slot 1 is the input,
        // which carries an expression.
        sViewsWithIds.put(R.id.btn_active, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Copies the current input text into vm.traceCode. Without a view model or a traceCode
     * observable, the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener etTraceCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.traceCode.get()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTraceCode);
            com.garretro.task.module.activate.trace.TraceCodeVM vm = mVm;
            android.databinding.ObservableField<java.lang.String> vmTraceCode = null;

            if ((vm) != (null)) {
                vmTraceCode = vm.getTraceCode();
                if ((vmTraceCode) != (null)) {
                    vmTraceCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // 0x1 vm.traceCode, 0x2 vm, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TraceCodeFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TraceCodeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, for vm.traceCode.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.etTraceCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the initial-binding bit alone, which matches both mask 0x7 and mask 0x4.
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
        // Only BR.vm is recognised. Other ids leave the binding untouched and return false.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.activate.trace.TraceCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garretro.task.module.activate.trace.TraceCodeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies within 0x7, so the next pass reads traceCode from the new view model
            // and moves slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTraceCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTraceCode(android.databinding.ObservableField<java.lang.String> VmTraceCode, int fieldId) {
        // Reacts to whole-value changes only. Other field ids are ignored and reported as
        // unhandled.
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
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTraceCodeGet = null;
        android.databinding.ObservableField<java.lang.String> vmTraceCode = null;
        com.garretro.task.module.activate.trace.TraceCodeVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.traceCode
                    vmTraceCode = vm.getTraceCode();
                }
                // When no view model is set, the null observable unregisters slot 0 and the text
                // is left null.
                updateRegistration(0, vmTraceCode);
                if (vmTraceCode != null) {
                    vmTraceCodeGet = vmTraceCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // On the first pass this write happens before the watcher below is attached, so it
            // cannot reach the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTraceCode, vmTraceCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the attribute-changed hook is given, and it points at the inverse listener. The
            // before, on and after callbacks stay null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTraceCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTraceCodeandroidTextAttrChanged);
        }
    }
}
