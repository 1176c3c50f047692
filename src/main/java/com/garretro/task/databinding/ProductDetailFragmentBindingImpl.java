/*
 * Shows or hides the product list according to whether the VM's details list is empty. Three
 * sources request a rebind: setVm sets bit 0x2, a change to that ObservableArrayList sets 0x1, and
 * invalidateAll sets 0x4. executeBindings then reads the list again, registers it as local field 0
 * so later changes return through onFieldChange, and sets the RecyclerView's visibility.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.garretro.base.bean.task.TaskDetailProduct;
import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.details.product.ProductDetailVM;

public class ProductDetailFragmentBindingImpl extends ProductDetailFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
    }

    public ProductDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and rvProduct at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the VM's details list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first pass computes the visibility as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ProductDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ProductDetailVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // The pass that follows reads the list from the new VM and moves the registration onto
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((ObservableArrayList<TaskDetailProduct>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmList(ObservableArrayList<TaskDetailProduct> VmList, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; returning true asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<TaskDetailProduct> vmList = null;
        boolean vmListEmpty = false;
        int vmListEmptyViewGONEViewVISIBLE = 0;
        ProductDetailVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmList = vm.getDetails();
            }
            // With no VM this registers null, which drops the listener on a list from an earlier
            // VM.
            updateRegistration(0, vmList);
            if (vmList != null) {
                vmListEmpty = vmList.isEmpty();
            }
            // With no VM or no list, vmListEmpty stays false and the list stays VISIBLE; only a
            // present list with 0 items gives GONE, while 3 items give VISIBLE.
            vmListEmptyViewGONEViewVISIBLE = ((vmListEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rvProduct.setVisibility(vmListEmptyViewGONEViewVISIBLE);
        }
    }
}
