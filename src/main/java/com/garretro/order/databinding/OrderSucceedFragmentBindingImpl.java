/*
 * Concrete binding for the order-success fragment. It locates fourteen views, passes the twelve
 * with ids to the base class, and keeps the scroll root and an id-less TextView for itself. That
 * TextView gets one click listener, a callback object given this binding as its Listener.
 * _internalCallbackOnClick turns a click into OrderSucceedVM.onComplete. Bit 0x1 marks a setVm,
 * and 0x2 marks the full rebind asked for by invalidateAll.
 */
package com.garretro.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.order.BR;
import com.garretro.order.R;
import com.garretro.order.module.order.OrderSucceedVM;

public class OrderSucceedFragmentBindingImpl extends OrderSucceedFragmentBinding implements com.garretro.order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 13 hold the views with ids. Slot 0 is the root and slot 1 the TextView
        // without an id, which gives the 14 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.tv_const, 2);
        sViewsWithIds.put(R.id.kvl_order_number, 3);
        sViewsWithIds.put(R.id.kvl_contact_name, 4);
        sViewsWithIds.put(R.id.kvl_contact_phone, 5);
        sViewsWithIds.put(R.id.kvl_address, 6);
        sViewsWithIds.put(R.id.kvl_plan_time, 7);
        sViewsWithIds.put(R.id.kvl_remark, 8);
        sViewsWithIds.put(R.id.kvl_task_no, 9);
        sViewsWithIds.put(R.id.kvl_delivery_type, 10);
        sViewsWithIds.put(R.id.kvl_task_status, 11);
        sViewsWithIds.put(R.id.kvl_deal_man, 12);
        sViewsWithIds.put(R.id.ll_product, 13);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OrderSucceedFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderSucceedFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index is matched to the base constructor's alphabetical parameter list.
        // For example, the address row sits at slot 6 but is the first argument.
        super(bindingComponent, root, 0
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[6]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[4]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[5]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[12]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[10]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[3]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[7]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[8]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[9]
            , (com.garretro.base.widgets.common.KeyValueLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garretro.order.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x2 is set. executeBindings never reads the view model
                // itself, so 0x1 adds nothing here.
                mDirtyFlags = 0x2L;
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
            setVm((OrderSucceedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, while executeBindings checks 0x2 alone. After construction, flags 0x2
     * install the listener once. A later setVm with flags 0x1 leaves the views as they are, and
     * the new model takes effect at the next click.
     */
    public void setVm(@Nullable OrderSucceedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderSucceedVM vm = mVm;
        // With no view model set the click does nothing. sourceId is not checked because this
        // binding has a single callback.
        if ((vm) != (null)) {
            vm.onComplete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
