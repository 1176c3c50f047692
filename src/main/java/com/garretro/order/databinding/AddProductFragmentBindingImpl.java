/*
 * Keeps the add-product screen in step with AddProductVM through bits in mDirtyFlags. The count,
 * total, products and offer observables own bits 0x1, 0x2, 0x4 and 0x8. The model itself owns
 * 0x10, and 0x20 means invalidate all. onFieldChange sets the bit of whichever observable fired,
 * and setVm sets 0x10. Both paths lead to a rebind, where executeBindings takes and clears the
 * flags under the lock and recomputes only the views whose masks meet a set bit. During that pass
 * updateRegistration moves listeners onto the current observables, so replacing the model keeps
 * change events flowing.
 */
package com.garretro.order.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garretro.base.bean.task.RecommendProduct;
import com.garretro.order.BR;
import com.garretro.order.R;
import com.garretro.order.module.create.product.AddProductVM;

public class AddProductFragmentBindingImpl extends AddProductFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_bottom and ll_bottom take slots 5 and 6. Slots 0 to 4 belong to the root and to the
        // views with bound expressions: rvProduct 1, tvTotalAmount 2, tvCountOffer 3 and tvOk 4.
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView tvTotalAmount;
    @NonNull
    private final TextView tvCountOffer;

    public AddProductFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddProductFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of watched observables, matching localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalAmount = (android.widget.TextView) bindings[2];
        this.tvTotalAmount.setTag(null);
        this.tvCountOffer = (android.widget.TextView) bindings[3];
        this.tvCountOffer.setTag(null);
        this.rvProduct.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this refreshes all four views.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((AddProductVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AddProductVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is also in every view mask. A new model therefore refreshes all four views and
            // re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is count, 1 total, 2 products
        // and 3 offer.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmTotal((android.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeVmProducts((android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct>) object, fieldId);
            case 3 :
                return onChangeVmOffer((android.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(android.databinding.ObservableInt Vm, int fieldId) {
        // Only a change reported as BR._all sets the bit. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotal(android.databinding.ObservableFloat Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProducts(android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOffer(android.databinding.ObservableFloat Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass works on one model even if setVm runs meanwhile.
        AddProductVM vm = mVm;
        boolean vmCountGet0GreaterThanZero = false;
        java.lang.String vmCountOfferString = null;
        java.lang.String vmTotalAmountString = null;
        ObservableArrayList<RecommendProduct> vmProducts = null;

        // 0x3f covers all six bits. With none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 is count 0x1, offer 0x8, vm 0x10 and all 0x20. The count-offer text uses both
            // observables, so a change to either re-reads both.
            if ((dirtyFlags & 0x39L) != 0) {
                ObservableInt vmCount = null;
                ObservableFloat vmOffer = null;
                if (vm != null) {
                    // read vm.count
                    vmCount = vm.getCount();
                    // read vm.offer
                    vmOffer = vm.getOffer();
                }
                // Moves the listener in slot 0 onto the current observable and drops the one held
                // from an earlier model.
                updateRegistration(0, vmCount);
                updateRegistration(3, vmOffer);

                // read vm.count.get()
                int vmCountGet0 = vmCount != null ? vmCount.get() : 0;
                // read vm.offer.get()
                float vmOfferGet0 = vmOffer != null ? vmOffer.get() : 0.0f;

                // the OK button is enabled only when at least one product is chosen
                vmCountGet0GreaterThanZero = (dirtyFlags & 0x31L) != 0 && vmCountGet0 > 0;
                // Example: a count of 3 and an offer of 12.5 become the two format arguments of
                // product_count_offer. With a null model or observable they fall back to 0 and
                // 0.0.
                vmCountOfferString = tvCountOffer.getResources().getString(R.string.product_count_offer, vmCountGet0, vmOfferGet0);
            }
            // 0x32 is total 0x2 plus the vm and invalidate-all bits.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableFloat vmTotal = null;
                if (vm != null) {
                    // read vm.total
                    vmTotal = vm.getTotal();
                }
                updateRegistration(1, vmTotal);

                // read vm.total.get()
                float vmTotalGet0 = vmTotal != null ? vmTotal.get() : 0.0f;
                // A missing total is formatted as 0.0.
                vmTotalAmountString = tvTotalAmount.getResources().getString(R.string.total_amount, vmTotalGet0);
            }
            // 0x34 is products 0x4 plus the vm and invalidate-all bits.
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.products
                    vmProducts = vm.getProducts();
                }
                updateRegistration(2, vmProducts);
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Each setter uses the mask of the block that computed its value, so a view is only
            // written when its value was recomputed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountOffer, vmCountOfferString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, vmTotalAmountString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Receives null when the model or its list is null.
            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvProduct, vmProducts);
        }
        // 0x31 leaves out the offer bit, so an offer change alone does not touch the button.
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvOk.setEnabled(vmCountGet0GreaterThanZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.count
        flag 1 (0x2L): vm.total
        flag 2 (0x4L): vm.products
        flag 3 (0x8L): vm.offer
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
