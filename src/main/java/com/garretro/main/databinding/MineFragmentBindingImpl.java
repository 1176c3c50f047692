/*
 * Shows the view model's real name, dealer name and user icon, and forwards taps on six TextViews
 * to actions on the view model. Calling setVm, or changing one of the model's three
 * ObservableField values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes those bits, re-reads only the affected fields, moves the observers in slots 0 to 2 and
 * writes the views. The click listeners are made once with ids 1 to 6, and all of them reach
 * _internalCallbackOnClick, which reads mVm at tap time.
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

/**
 * Passed as the listener to each generated OnClickListener together with an id, so every tap
 * arrives at _internalCallbackOnClick.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding implements com.garretro.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layoutParent is found by its id, in slot 10. Slots 0 to 9 hold the views tagged
        // because of the layout's binding expressions.
        sViewsWithIds.put(R.id.layoutParent, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, ivHeader at 1, TextViews at 2 to 9 and layoutParent at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: realName, dealerName and userIcon in slots 0, 1 and 2, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each setTag(null) removes the mapping marker from a bound view.
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so that a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garretro.main.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own id, from 1 to 6, and that id selects the case in
        // _internalCallbackOnClick, so ids here and cases there must stay aligned.
        mCallback2 = new com.garretro.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garretro.main.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.garretro.main.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.garretro.main.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.garretro.main.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask used in executeBindings (0x19, 0x1a, 0x1c and
                // 0x10), so the next pass re-reads all fields and reattaches the listeners.
                // Assigning instead of ORing loses nothing, because 0x10 already covers every
                // branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.garretro.main.module.home.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garretro.main.module.home.mine.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies inside 0x19, 0x1a and 0x1c but not in 0x10, so a new model re-reads all
            // three fields without reattaching the click listeners. Those listeners read mVm on
            // each tap anyway.
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that its vm property changed.
        notifyPropertyChanged(BR.vm);
        // Only schedules executeBindings; the views update on a later pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case number is the slot id given to updateRegistration for that field, so the
            // numbers on both sides must change together.
            case 0 :
                return onChangeVmRealName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmDealerName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmUserIcon((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRealName(ObservableField<String> VmRealName, int fieldId) {
        // ObservableField.set notifies with BR._all, so that id marks realName dirty; any other id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealerName(ObservableField<String> VmDealerName, int fieldId) {
        // Same rule for dealerName, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserIcon(ObservableField<String> VmUserIcon, int fieldId) {
        // Same rule for userIcon, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmRealName = null;
        java.lang.String vmRealNameGet = null;
        ObservableField<String> vmDealerName = null;
        java.lang.String vmDealerNameGet = null;
        ObservableField<String> vmUserIcon = null;
        java.lang.String vmUserIconGet = null;
        // Read once, so the whole pass works against one model even if setVm is called meanwhile.
        com.garretro.main.module.home.mine.MineViewModel vm = mVm;

        // 0x1f covers all five flag bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = realName 0x1 + vm 0x8 + 0x10. For example, a change to dealerName alone sets
            // only 0x2, so this block is skipped and realName keeps its observer.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.realName
                        vmRealName = vm.getRealName();
                    }
                    // Also called with null when there is no model, which removes the observer
                    // from the field registered before.
                    updateRegistration(0, vmRealName);

                    // With a null model or field, vmRealNameGet stays null and the TextView is set
                    // to empty text.
                    if (vmRealName != null) {
                        // read vm.realName.get()
                        vmRealNameGet = vmRealName.get();
                    }
            }
            // 0x1a = dealerName 0x2 + vm 0x8 + 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.dealerName
                        vmDealerName = vm.getDealerName();
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateRegistration(1, vmDealerName);

                    if (vmDealerName != null) {
                        // read vm.dealerName.get()
                        vmDealerNameGet = vmDealerName.get();
                    }
            }
            // 0x1c = userIcon 0x4 + vm 0x8 + 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.userIcon
                        vmUserIcon = vm.getUserIcon();
                    }
                    // Slot 2 matches case 2 in onFieldChange.
                    updateRegistration(2, vmUserIcon);

                    if (vmUserIcon != null) {
                        // read vm.userIcon.get()
                        vmUserIconGet = vmUserIcon.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.garretro.base.binding.CommonBindingAdapter.setImageUrl(this.ivHeader, vmUserIconGet, (java.lang.String) null);
        }
        // Each write uses the same mask as its read above, so a view is written only in a pass
        // that re-read its value and is never overwritten with a null default.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, vmRealNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, vmDealerNameGet);
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener that fired, from 1 to 6.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A tap before setVm, or after setVm(null), does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 comes from mCallback1, the listener on mboundView4.
                    vm.historyTask();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 2: mCallback2, on mboundView5.
                    vm.myOrder();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3: mCallback3, on mboundView6.
                    vm.installReview();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 4: mCallback4, on mboundView7.
                    vm.performance();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 5: mCallback5, on mboundView8.
                    vm.aboutUs();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.garretro.main.module.home.mine.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 6: mCallback6, on mboundView9.
                    vm.setting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.realName
        flag 1 (0x2L): vm.dealerName
        flag 2 (0x4L): vm.userIcon
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
