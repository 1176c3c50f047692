/*
 * Keeps a scrollable task form in step with a WriteTaskFoundVM: values flow from the model's
 * TaskFoundInfo strings and three observable lists into eleven EditTexts, several TextViews and
 * three RecyclerViews, and each EditText edit flows back through its own inverse listener into the
 * matching TaskFoundInfo setter. Every source of change (setVm, onFieldChange for the four
 * observed objects, or invalidateAll) only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the values
 * whose bits are set, and writes only the views that depend on them. Bit 0x80000 means a full
 * refresh and is the only bit that attaches the text watchers, so the constructor has to end with
 * invalidateAll.
 */
package com.garretro.task.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.base.binding.CommonBindingAdapter;
import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.helper.TaskHelper;

/**
 * Holds the views its superclass does not expose, one inverse listener per editable field, and the
 * dirty-bit state that decides what each rebind pass recomputes.
 */
public class WriteTaskFoundBindingImpl extends WriteTaskFoundBinding {

    /**
     * Set to null in the static block, so mapBindings wires no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the array that mapBindings fills; the eleven ids here
     * take slots 23 to 33, and the constructor casts those same slots into superclass fields, so
     * an id and its slot number must stay paired.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_can_install, 23);
        sViewsWithIds.put(R.id.tv_can, 24);
        sViewsWithIds.put(R.id.tv_install, 25);
        sViewsWithIds.put(R.id.rl_glass_type, 26);
        sViewsWithIds.put(R.id.tv_glass, 27);
        sViewsWithIds.put(R.id.tv_glass_width, 28);
        sViewsWithIds.put(R.id.tv_glass_height, 29);
        sViewsWithIds.put(R.id.tv_hole_radius, 30);
        sViewsWithIds.put(R.id.tv_hole_left, 31);
        sViewsWithIds.put(R.id.tv_hole_top, 32);
        sViewsWithIds.put(R.id.btn_commit, 33);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Bound views kept only in this class; the constructor takes them from slots 13, 20, 3 and 6,
     * and executeBindings sets their visibility from canInstall or showGlassInstall, or their text
     * from getCanInstall.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAdultsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of etAdults changes (the watcher is attached in executeBindings on a
        // full refresh) and copies the current text into adultNum; when vm or its TaskFoundInfo is
        // null the edit is dropped, so nothing is stored before setVm has supplied a model.
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.adultNum
            //         is vm.taskFoundInfo.setAdultNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAdults);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // TaskFoundInfo is fetched at edit time, not at bind time, so the text goes to
                // whatever object the current vm returns now, even if it was replaced since the
                // last rebind.
                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    // If this setter raises a change for BR.adultNum, onChangeVmTaskFoundInfo sets
                    // bit 0x10000 and the next pass reads adultNum again and writes it back to
                    // etAdults.
                    vmTaskFoundInfo.setAdultNum(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etArea and houseArea; a resulting houseArea change sets 0x8000, which
     * drives both the read and the setText on etArea (mask 0x88014).
     */
    private android.databinding.InverseBindingListener etAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.houseArea
            //         is vm.taskFoundInfo.setHouseArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etArea);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setHouseArea(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etChild into kidNum; a resulting kidNum change sets 0x20000, picked up by the 0xa0014
     * read and write in executeBindings.
     */
    private android.databinding.InverseBindingListener etChildandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.kidNum
            //         is vm.taskFoundInfo.setKidNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etChild);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setKidNum(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etCommunity into community; its change bit is 0x2000, used by the 0x82014 read and
     * write.
     */
    private android.databinding.InverseBindingListener etCommunityandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.community
            //         is vm.taskFoundInfo.setCommunity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCommunity);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setCommunity(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etGlassHeight into glassHeight; the matching bit is 0x200, used by mask 0x80214.
     */
    private android.databinding.InverseBindingListener etGlassHeightandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.glassHeight
            //         is vm.taskFoundInfo.setGlassHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGlassHeight);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setGlassHeight(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etGlassWidth into glassWidth; the matching bit is 0x100, used by mask 0x80114.
     */
    private android.databinding.InverseBindingListener etGlassWidthandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.glassWidth
            //         is vm.taskFoundInfo.setGlassWidth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGlassWidth);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setGlassWidth(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etHoleLeft into boreMarginLeft; the matching bit is 0x800, used by mask 0x80814.
     */
    private android.databinding.InverseBindingListener etHoleLeftandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreMarginLeft
            //         is vm.taskFoundInfo.setBoreMarginLeft((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleLeft);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setBoreMarginLeft(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etHoleRadius into boreDiameter, not into a field named after the radius; the matching
     * bit is 0x400, used by mask 0x80414.
     */
    private android.databinding.InverseBindingListener etHoleRadiusandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreDiameter
            //         is vm.taskFoundInfo.setBoreDiameter((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleRadius);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setBoreDiameter(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etHoleTop into boreMarginTop; the matching bit is 0x1000, used by mask 0x81014.
     */
    private android.databinding.InverseBindingListener etHoleTopandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreMarginTop
            //         is vm.taskFoundInfo.setBoreMarginTop((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleTop);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setBoreMarginTop(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etHouse into houseType; the matching bit is 0x4000, used by mask 0x84014.
     */
    private android.databinding.InverseBindingListener etHouseandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.houseType
            //         is vm.taskFoundInfo.setHouseType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHouse);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setHouseType(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etRemark into dealDetails; the matching bit is 0x40000, used by mask 0xc0014.
     */
    private android.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.dealDetails
            //         is vm.taskFoundInfo.setDealDetails((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm
            com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull1 = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull1) {




                    vmTaskFoundInfo.setDealDetails(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure for invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the view tree under root and gather 34 views into an array indexed by
     * slot (0 to 33), then passes that array to the private constructor. mDirtyFlags starts at -1,
     * every bit set, until invalidateAll in that constructor replaces it with the single
     * full-refresh bit.
     */
    public WriteTaskFoundBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WriteTaskFoundBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed objects, matching localFieldIds 0 to 3 in onFieldChange
        // and updateRegistration. The casts hand slots to the superclass in its parameter order,
        // so a reordered slot binds the wrong view or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves those tags free
        // for other code.
        this.etAdults.setTag(null);
        this.etArea.setTag(null);
        this.etChild.setTag(null);
        this.etCommunity.setTag(null);
        this.etGlassHeight.setTag(null);
        this.etGlassWidth.setTag(null);
        this.etHoleLeft.setTag(null);
        this.etHoleRadius.setTag(null);
        this.etHoleTop.setTag(null);
        this.etHouse.setTag(null);
        this.etRemark.setTag(null);
        // Slot 0 is the root scroll view; nothing is bound to it, it only has its tag cleared.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlInstallType.setTag(null);
        this.rvCommon.setTag(null);
        this.rvPanoramic.setTag(null);
        this.rvProduct.setTag(null);
        this.tvAddProduct.setTag(null);
        this.tvGlassType.setTag(null);
        this.tvInstallType.setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Without this first full refresh the views would show nothing from the model and no edit
        // would reach TaskFoundInfo, because the text watchers are attached only when bit 0x80000
        // is set.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them: bit 0x80000 alone is enough, since every read and
     * write mask in executeBindings contains it, so the next pass recomputes every value, rewrites
     * every view and attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings; taking the same lock as the writers makes a
     * bit set on another thread visible here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the vm id; any other id leaves the binding untouched and returns false. A value
     * of the wrong type for vm makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.write.found.WriteTaskFoundVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x10, yet every read mask contains it, so a new model makes the next pass
     * reread the three lists and TaskFoundInfo, move all four registrations to the new objects and
     * rewrite every bound view. The text watchers are not attached again; they read mVm afresh on
     * each edit.
     */
    @Override
    public void setVm(@Nullable com.garretro.task.module.write.found.WriteTaskFoundVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding itself learn that vm changed, separate from the rebind
        // requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when an object registered through updateRegistration reports a change; localFieldId
     * is the slot it was registered under: 0 photos, 1 panoramas, 2 TaskFoundInfo, 3 products.
     * True means a bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 1 :
                return onChangeVmPanoramas((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 2 :
                return onChangeVmTaskFoundInfo((com.garretro.task.observable.TaskFoundInfo) object, fieldId);
            case 3 :
                return onChangeVmProducts((android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all counts here, setting bit 0x1 so the next pass rereads
     * photos and hands them to rvCommon under mask 0x80011; any other field id returns false.
     */
    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for photos, with bit 0x2 feeding rvPanoramic under mask 0x80012.
     */
    private boolean onChangeVmPanoramas(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns a property id into its own bit so the next pass touches only the views that depend on
     * it. A BR.glassWidth change, for example, sets 0x100, and of all the masks only 0x80114, the
     * glassWidth read and etGlassWidth's setText, contains 0x100, so nothing else is read or
     * written. BR._all sets 0x4, which every TaskFoundInfo mask contains, so all of its views
     * refresh. An id with no branch returns false and causes no rebind.
     */
    private boolean onChangeVmTaskFoundInfo(com.garretro.task.observable.TaskFoundInfo Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.canInstall) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.installMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.glassType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.glassWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.glassHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.boreDiameter) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.boreMarginLeft) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.boreMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.community) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.houseType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.houseArea) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.adultNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.kidNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.dealDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for photos, with bit 0x8 feeding rvProduct under mask 0x80018.
     */
    private boolean onChangeVmProducts(android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them inside the lock, so a change arriving while views
     * are being written sets a fresh bit for a later pass instead of being lost. Locals keep their
     * null, false or 0 defaults when their read is skipped, but each write below uses a mask equal
     * to, or contained in, the mask of the read that fills it, so a skipped value is never
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTaskFoundInfoAdultNum = null;
        java.lang.String vmTaskFoundInfoHouseArea = null;
        java.lang.String vmTaskFoundInfoBoreMarginLeft = null;
        java.lang.String vmTaskFoundInfoGlassHeight = null;
        java.lang.String vmTaskFoundInfoDealDetails = null;
        java.lang.String vmTaskFoundInfoCommunity = null;
        java.lang.String vmTaskFoundInfoGlassType = null;
        java.lang.String canInstallText = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct> vmProducts = null;
        java.lang.String vmTaskFoundInfoKidNum = null;
        java.lang.String vmTaskFoundInfoBoreDiameter = null;
        java.lang.String vmTaskFoundInfoHouseType = null;
        java.lang.String vmTaskFoundInfoInstallMethod = null;
        com.garretro.task.module.write.found.WriteTaskFoundVM vm = mVm;
        java.lang.String vmTaskFoundInfoGlassWidth = null;
        java.lang.String vmTaskFoundInfoCanInstall = null;
        java.lang.String vmTaskFoundInfoBoreMarginTop = null;
        com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
        boolean canInstall = false;
        int canInstallVisibility = 0;
        boolean showGlassInstall = false;
        int glassInstallVisibility = 0;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPanoramas = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;

        // 0xfffff spans bits 0 to 19, every bit that is ever stored in mDirtyFlags; with none set,
        // no model value is read at all.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0x80011 is full refresh, new vm or a photos change. updateRegistration runs even
            // when vm is null, moving the slot-0 listener to the list just read or dropping it, so
            // a list from a replaced model stops triggering rebinds.
            if ((dirtyFlags & 0x80011L) != 0) {
                    if (vm != null) {
                        // read vm.photos
                        vmPhotos = vm.getPhotos();
                    }
                updateRegistration(0, vmPhotos);
            }
            // Same pattern as photos for panoramas and registration slot 1, under 0x80012.
            if ((dirtyFlags & 0x80012L) != 0) {

                if (vm != null) {
                    // read vm.panoramas
                    vmPanoramas = vm.getPanoramas();
                }
                updateRegistration(1, vmPanoramas);
            }
            // 0xffff4 is the TaskFoundInfo object bit 0x4, the vm bit and each property bit up to
            // the full-refresh bit; any of them needs a fresh getTaskFoundInfo so the property
            // reads below see the current object.
            if ((dirtyFlags & 0xffff4L) != 0) {

                if (vm != null) {
                    // read vm.taskFoundInfo
                    vmTaskFoundInfo = vm.getTaskFoundInfo();
                }
                // Registering slot 2 on the object just read is what routes property changes of a
                // newly returned TaskFoundInfo to onChangeVmTaskFoundInfo.
                updateRegistration(2, vmTaskFoundInfo);

                // Each property read checks its own bit together with 0x80000, 0x10 and 0x4, so a
                // lone boreMarginTop change (0x1000) rereads only that string, while a new vm or a
                // BR._all change rereads them all; a null TaskFoundInfo leaves every string null.
                if ((dirtyFlags & 0x81014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.boreMarginTop
                    vmTaskFoundInfoBoreMarginTop = vmTaskFoundInfo.getBoreMarginTop();
                }
                if ((dirtyFlags & 0x88014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.houseArea
                    vmTaskFoundInfoHouseArea = vmTaskFoundInfo.getHouseArea();
                }
                if ((dirtyFlags & 0x80814L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.boreMarginLeft
                    vmTaskFoundInfoBoreMarginLeft = vmTaskFoundInfo.getBoreMarginLeft();
                }
                if ((dirtyFlags & 0x80214L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.glassHeight
                    vmTaskFoundInfoGlassHeight = vmTaskFoundInfo.getGlassHeight();
                }
                if ((dirtyFlags & 0x90014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.adultNum
                    vmTaskFoundInfoAdultNum = vmTaskFoundInfo.getAdultNum();
                }
                if ((dirtyFlags & 0xc0014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.dealDetails
                    vmTaskFoundInfoDealDetails = vmTaskFoundInfo.getDealDetails();
                }
                if ((dirtyFlags & 0x82014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.community
                    vmTaskFoundInfoCommunity = vmTaskFoundInfo.getCommunity();
                }
                if ((dirtyFlags & 0xa0014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.kidNum
                    vmTaskFoundInfoKidNum = vmTaskFoundInfo.getKidNum();
                }
                if ((dirtyFlags & 0x80094L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.glassType
                    vmTaskFoundInfoGlassType = vmTaskFoundInfo.getGlassType();
                }
                if ((dirtyFlags & 0x80414L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.boreDiameter
                    vmTaskFoundInfoBoreDiameter = vmTaskFoundInfo.getBoreDiameter();
                }
                // 0x80074 covers canInstall (0x20) and installMethod (0x40) plus the object, vm
                // and full-refresh bits; both strings are read together because showGlassInstall
                // needs both.
                if ((dirtyFlags & 0x80074L) != 0) {

                    if (vmTaskFoundInfo != null) {
                        // read vm.taskFoundInfo.installMethod
                        vmTaskFoundInfoInstallMethod = vmTaskFoundInfo.getInstallMethod();
                        // read vm.taskFoundInfo.canInstall
                        vmTaskFoundInfoCanInstall = vmTaskFoundInfo.getCanInstall();
                    }
                    // The canInstall results depend on canInstall only, so 0x80034 leaves out
                    // 0x40. With dirtyFlags 0x40 alone, 0x80074 matches but 0x80034 does not, so
                    // TaskHelper.can and getCanInstall are skipped; the 0x80034 write block is
                    // skipped as well, and only mboundView6 and tvInstallType are updated.
                    if ((dirtyFlags & 0x80034L) != 0) {

                        // read TaskHelper.can(vm.taskFoundInfo.canInstall)
                        canInstall = TaskHelper.can(vmTaskFoundInfoCanInstall);
                        // read TaskHelper.getCanInstall(rlCanInstall, vm.taskFoundInfo.canInstall)
                        canInstallText = TaskHelper.getCanInstall(rlCanInstall, vmTaskFoundInfoCanInstall);
                        if (canInstall) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }

                        // read TaskHelper.can(vm.taskFoundInfo.canInstall) ? View.VISIBLE : View.GONE
                        canInstallVisibility = ((canInstall) ? (View.VISIBLE) : (View.GONE));
                    }
                    // read TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod)
                    showGlassInstall = TaskHelper.showGlassInstall(vmTaskFoundInfoCanInstall, vmTaskFoundInfoInstallMethod);
                    if ((dirtyFlags & 0x80074L) != 0) {
                        if (showGlassInstall) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // read TaskHelper.showGlassInstall(...) ? View.VISIBLE : View.GONE
                    glassInstallVisibility = ((showGlassInstall) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x84014L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.houseType
                    vmTaskFoundInfoHouseType = vmTaskFoundInfo.getHouseType();
                }
                if ((dirtyFlags & 0x80114L) != 0 && vmTaskFoundInfo != null) {
                    // read vm.taskFoundInfo.glassWidth
                    vmTaskFoundInfoGlassWidth = vmTaskFoundInfo.getGlassWidth();
                }
            }
            // Same pattern as photos for products and registration slot 3, under 0x80018.
            if ((dirtyFlags & 0x80018L) != 0) {

                if (vm != null) {
                    // read vm.products
                    vmProducts = vm.getProducts();
                }
                updateRegistration(3, vmProducts);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x90014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAdults, vmTaskFoundInfoAdultNum);
        }
        // The watchers are attached only on a full refresh; a new vm does not attach them again.
        // Each call passes null for the three plain callbacks, so only the inverse listener reacts
        // to edits.
        if ((dirtyFlags & 0x80000L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAdults, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAdultsandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etArea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAreaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etChild, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etChildandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCommunity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommunityandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGlassHeight, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGlassHeightandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGlassWidth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGlassWidthandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHoleLeft, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHoleLeftandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHoleRadius, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHoleRadiusandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHoleTop, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHoleTopandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouse, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
        // Runs when houseArea changes, including after the user's own edit; the library's setText
        // skips a view whose text already matches, so writing back the typed text leaves the field
        // as it is.
        if ((dirtyFlags & 0x88014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etArea, vmTaskFoundInfoHouseArea);
        }
        if ((dirtyFlags & 0xa0014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etChild, vmTaskFoundInfoKidNum);
        }
        if ((dirtyFlags & 0x82014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCommunity, vmTaskFoundInfoCommunity);
        }
        if ((dirtyFlags & 0x80214L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGlassHeight, vmTaskFoundInfoGlassHeight);
        }
        if ((dirtyFlags & 0x80114L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGlassWidth, vmTaskFoundInfoGlassWidth);
        }
        if ((dirtyFlags & 0x80814L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleLeft, vmTaskFoundInfoBoreMarginLeft);
        }
        if ((dirtyFlags & 0x80414L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleRadius, vmTaskFoundInfoBoreDiameter);
        }
        if ((dirtyFlags & 0x81014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleTop, vmTaskFoundInfoBoreMarginTop);
        }
        if ((dirtyFlags & 0x84014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHouse, vmTaskFoundInfoHouseType);
        }
        if ((dirtyFlags & 0xc0014L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmTaskFoundInfoDealDetails);
        }
        // One canInstall result drives five visibilities: mboundView13, mboundView20,
        // rlInstallType, rvProduct and tvAddProduct are VISIBLE when TaskHelper.can returns true
        // and GONE otherwise, while mboundView3 gets the text from getCanInstall.
        if ((dirtyFlags & 0x80034L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(canInstallVisibility);
            this.mboundView20.setVisibility(canInstallVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, canInstallText);
            this.rlInstallType.setVisibility(canInstallVisibility);
            this.rvProduct.setVisibility(canInstallVisibility);
            this.tvAddProduct.setVisibility(canInstallVisibility);
        }
        // mboundView6 follows showGlassInstall, which depends on both canInstall and
        // installMethod, hence mask 0x80074 rather than 0x80034.
        if ((dirtyFlags & 0x80074L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(glassInstallVisibility);
        }
        // setItems receives the list read above, which is null when vm is null or returned no
        // list.
        if ((dirtyFlags & 0x80011L) != 0) {
            // api target 1

            CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        if ((dirtyFlags & 0x80012L) != 0) {
            // api target 1

            CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        // rvProduct also has its visibility set by the canInstall block above; here it only
        // receives the products list.
        if ((dirtyFlags & 0x80018L) != 0) {
            // api target 1

            CommonBindingAdapter.setItems(this.rvProduct, vmProducts);
        }
        // tvGlassType is rewritten for the glassType bit 0x80 or the object, vm and full-refresh
        // bits (0x80094).
        if ((dirtyFlags & 0x80094L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlassType, vmTaskFoundInfoGlassType);
        }
        // tvInstallType shows installMethod; 0x80054 omits the canInstall bit 0x20, so a change to
        // canInstall alone does not rewrite it even though the string was read again in the
        // 0x80074 block.
        if ((dirtyFlags & 0x80054L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallType, vmTaskFoundInfoInstallMethod);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.photos
        flag 1 (0x2L): vm.panoramas
        flag 2 (0x4L): vm.taskFoundInfo
        flag 3 (0x8L): vm.products
        flag 4 (0x10L): vm
        flag 5 (0x20L): vm.taskFoundInfo.canInstall
        flag 6 (0x40L): vm.taskFoundInfo.installMethod
        flag 7 (0x80L): vm.taskFoundInfo.glassType
        flag 8 (0x100L): vm.taskFoundInfo.glassWidth
        flag 9 (0x200L): vm.taskFoundInfo.glassHeight
        flag 10 (0x400L): vm.taskFoundInfo.boreDiameter
        flag 11 (0x800L): vm.taskFoundInfo.boreMarginLeft
        flag 12 (0x1000L): vm.taskFoundInfo.boreMarginTop
        flag 13 (0x2000L): vm.taskFoundInfo.community
        flag 14 (0x4000L): vm.taskFoundInfo.houseType
        flag 15 (0x8000L): vm.taskFoundInfo.houseArea
        flag 16 (0x10000L): vm.taskFoundInfo.adultNum
        flag 17 (0x20000L): vm.taskFoundInfo.kidNum
        flag 18 (0x40000L): vm.taskFoundInfo.dealDetails
        flag 19 (0x80000L): null
        flag 20 (0x100000L): TaskHelper.can(vm.taskFoundInfo.canInstall) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): TaskHelper.can(vm.taskFoundInfo.canInstall) ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
