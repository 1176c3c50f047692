/*
 * Binds a scrollable form to a HandleRegisterFoundVM in both directions. executeBindings copies
 * the VM's TaskFoundInfo strings into eleven EditTexts and three TextViews, shows or hides
 * install-related sections, and hands the photo, panorama and product lists to three
 * RecyclerViews. One InverseBindingListener per EditText writes typed text back through the
 * matching TaskFoundInfo setter. setVm and the change handlers for the four observed objects set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * a lock and refreshes only the views whose mask overlaps them. The constructor must end with
 * invalidateAll, because the text watchers are attached only in a pass that carries bit 0x80000.
 */
package com.garretro.task.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

/**
 * Extends HandleRegisterFoundBinding, whose constructor receives most views from the bindings
 * array; the views that it does not receive are kept here as the mboundView fields.
 */
public class HandleRegisterFoundBindingImpl extends HandleRegisterFoundBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the 34-entry bindings array, so mapBindings stores each view
        // found by id at that index; slots 0 through 22 hold the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.rl_can_install lands in slot 23, and the constructor
        // then casts slot 23 to RelativeLayout and passes it to the superclass.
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
     * Slot 13 layout; executeBindings sets its visibility from canInstallVisibility, the same
     * value used for mboundView20, rlInstallType, rvProduct and tvAddProduct.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Slot 20 text view; it is only shown or hidden together with the other canInstall-driven
     * views, and its text is never set here.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Slot 3 text view; it shows the string that TaskHelper.getCanInstall returns for the current
     * canInstall value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 6 layout; its visibility follows glassInstallVisibility, so it reacts to changes of
     * either canInstall or installMethod.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAdultsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text in etAdults changes and pushes the new string into
        // TaskFoundInfo.adultNum, the reverse of the etAdults setText in executeBindings. Each
        // listener below follows the same steps for its own field.
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.adultNum
            //         is vm.getTaskFoundInfo().setAdultNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAdults);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;


            // mVm is read once into vm, so the null check and the getTaskFoundInfo call use the
            // same reference even if setVm swaps mVm at that moment; with no VM bound, the typed
            // text stays in the view but is not stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The TaskFoundInfo is fetched again on each keystroke instead of being cached, so
                // an edit always reaches the object the VM currently holds.
                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                // A null TaskFoundInfo drops the edit in the same way a null VM does.
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    // Stores the raw text unparsed; clearing the field stores an empty string, not
                    // null.
                    vmTaskFoundInfo.setAdultNum(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etArea text into houseArea; a rebind for flag 15 (0x8000) carries the value back into
     * etArea.
     */
    private android.databinding.InverseBindingListener etAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.houseArea
            //         is vm.getTaskFoundInfo().setHouseArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etArea);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setHouseArea(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etChild text into kidNum, paired with flag 17 (0x20000) and the etChild setText.
     */
    private android.databinding.InverseBindingListener etChildandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.kidNum
            //         is vm.getTaskFoundInfo().setKidNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etChild);
            // localize variables for thread safety
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setKidNum(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etCommunity text into community, paired with flag 13 (0x2000).
     */
    private android.databinding.InverseBindingListener etCommunityandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.community
            //         is vm.getTaskFoundInfo().setCommunity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCommunity);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setCommunity(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etGlassHeight text into glassHeight, paired with flag 9 (0x200).
     */
    private android.databinding.InverseBindingListener etGlassHeightandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.glassHeight
            //         is vm.getTaskFoundInfo().setGlassHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGlassHeight);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setGlassHeight(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etGlassWidth text into glassWidth, paired with flag 8 (0x100).
     */
    private android.databinding.InverseBindingListener etGlassWidthandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.glassWidth
            //         is vm.getTaskFoundInfo().setGlassWidth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etGlassWidth);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setGlassWidth(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etHoleLeft text into boreMarginLeft, paired with flag 11 (0x800).
     */
    private android.databinding.InverseBindingListener etHoleLeftandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreMarginLeft
            //         is vm.getTaskFoundInfo().setBoreMarginLeft((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleLeft);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setBoreMarginLeft(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etHoleRadius text into boreDiameter, paired with flag 10 (0x400); the view and
     * property names differ, but this is the pair executeBindings also uses.
     */
    private android.databinding.InverseBindingListener etHoleRadiusandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreDiameter
            //         is vm.getTaskFoundInfo().setBoreDiameter((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleRadius);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setBoreDiameter(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etHoleTop text into boreMarginTop, paired with flag 12 (0x1000).
     */
    private android.databinding.InverseBindingListener etHoleTopandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.boreMarginTop
            //         is vm.getTaskFoundInfo().setBoreMarginTop((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHoleTop);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setBoreMarginTop(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etHouse text into houseType, paired with flag 14 (0x4000).
     */
    private android.databinding.InverseBindingListener etHouseandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.houseType
            //         is vm.getTaskFoundInfo().setHouseType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHouse);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setHouseType(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etRemark text into dealDetails, paired with flag 18 (0x40000).
     */
    private android.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskFoundInfo.dealDetails
            //         is vm.getTaskFoundInfo().setDealDetails((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm.taskFoundInfo
            com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
            // vm.taskFoundInfo != null
            boolean vmTaskFoundInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskFoundInfo = vm.getTaskFoundInfo();

                vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfo) != (null);
                if (vmTaskFoundInfoJavaLangObjectNull) {




                    vmTaskFoundInfo.setDealDetails(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-work bitmask, read and written only under synchronized(this). It starts with every
     * bit set, so hasPendingBindings reports true until the constructor's invalidateAll replaces
     * it with flag 19 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 34-slot array, indices 0 through 33,
     * that the private constructor unpacks.
     */
    public HandleRegisterFoundBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HandleRegisterFoundBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the ids 0 to 3 used by
        // updateRegistration and handled in onFieldChange.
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
        // Clears the tags that these views carried in the layout, now that mapBindings has already
        // found them.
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
        // Attaches this binding to the root view so the library can find the binding from that
        // view.
        setRootTag(root);
        // Schedules the first full pass; without it no view would be filled and no text watcher
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 19 is part of every mask in
                // executeBindings and already forces every view to be refreshed.
                mDirtyFlags = 0x80000L;
        }
        // Called outside the lock; requestRebind only schedules executeBindings, it does not run
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones still waiting for a scheduled pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known to this layout; any other id returns false so the caller
        // can tell it was not applied. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.handle.found.HandleRegisterFoundVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garretro.task.module.handle.found.HandleRegisterFoundVM Vm) {
        // Written outside the lock; executeBindings and the inverse listeners each read mVm once
        // into a local, so every pass or callback works with a single VM.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 4 (0x10) appears in the photos, panoramas, taskFoundInfo and products masks, so
            // a new VM, or null, causes all four sources to be read again and re-registered. With
            // null every value becomes null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 photos, 1 panoramas, 2
        // taskFoundInfo, 3 products. Returning true marks a change that needs a rebind; an unknown
        // id returns false and schedules nothing.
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
    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        // Only a BR._all notification on the photos list sets flag 0 (0x1); any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPanoramas(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPanoramas, int fieldId) {
        // Same handling as photos, but it sets flag 1 (0x2), which only the panoramas mask 0x80012
        // tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaskFoundInfo(com.garretro.task.observable.TaskFoundInfo VmTaskFoundInfo, int fieldId) {
        // BR._all sets flag 2 (0x4), which is in every TaskFoundInfo-derived mask, so all fields,
        // both visibilities and the install texts are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // canInstall sets 0x20, which matches the 0x80034 visibility group and the 0x80074
        // glass-install check but not the plain text fields.
        if (fieldId == BR.canInstall) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // installMethod sets 0x40, which matches 0x80074 (mboundView6) and 0x80054 (tvInstallType)
        // but not 0x80034, so the canInstall-driven views are left untouched.
        if (fieldId == BR.installMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // glassType sets 0x80, and only mask 0x80094 contains it, so only tvGlassType is
        // rewritten.
        if (fieldId == BR.glassType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // From here on, each property maps to a single bit that exactly one setText mask uses; for
        // example glassWidth 0x100 falls only in 0x80114, the etGlassWidth update.
        if (fieldId == BR.glassWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.glassHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.boreDiameter) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.boreMarginLeft) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.boreMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.community) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.houseType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.houseArea) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.adultNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.kidNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == BR.dealDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Notifications for properties not listed above set no bit and return false.
        return false;
    }
    private boolean onChangeVmProducts(android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct> VmProducts, int fieldId) {
        // Sets flag 3 (0x8), which only the products mask 0x80018 tests.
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
        // Takes a snapshot of the pending bits and clears them in one locked step, so a change
        // that arrives during this pass sets a fresh bit and gets its own rebind instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null; a value whose source is not read in this pass stays null,
        // and the matching setText is skipped only because its mask also fails.
        java.lang.String vmTaskFoundInfoCommunity = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        java.lang.String vmTaskFoundInfoAdultNum = null;
        // Read once, so the whole pass works with a single VM even if setVm runs concurrently.
        com.garretro.task.module.handle.found.HandleRegisterFoundVM vm = mVm;
        java.lang.String vmTaskFoundInfoBoreMarginTop = null;
        java.lang.String vmTaskFoundInfoHouseArea = null;
        java.lang.String vmTaskFoundInfoGlassHeight = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPanoramas = null;
        java.lang.String vmTaskFoundInfoInstallMethod = null;
        java.lang.String vmTaskFoundInfoBoreMarginLeft = null;
        java.lang.String vmTaskFoundInfoKidNum = null;
        java.lang.String vmTaskFoundInfoDealDetails = null;
        java.lang.String vmTaskFoundInfoGlassType = null;
        java.lang.String vmTaskFoundInfoBoreDiameter = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.task.RecommendProduct> vmProducts = null;
        java.lang.String vmTaskFoundInfoCanInstall = null;
        java.lang.String vmTaskFoundInfoGlassWidth = null;
        java.lang.String vmTaskFoundInfoHouseType = null;
        // read TaskHelper.getCanInstall(rlCanInstall, vm.taskFoundInfo.canInstall)
        java.lang.String vmTaskFoundInfoCanInstallTaskHelperGetCanInstallRlCanInstallVmTaskFoundInfoCanInstall = null;
        // TaskHelper.can(vm.taskFoundInfo.canInstall) ? View.VISIBLE : View.GONE
        int canInstallVisibility = 0;
        // TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod) ? View.VISIBLE : View.GONE
        int glassInstallVisibility = 0;

        // 0xfffff covers flags 0 through 19, every bit the other methods put into mDirtyFlags; the
        // higher bits are only added to the local copy further down.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0x80011 is invalidateAll, vm and photos: the list is fetched again after a full
            // rebind, a VM swap or a list change.
            if ((dirtyFlags & 0x80011L) != 0) {

                if (vm != null) {
                    // read vm.photos
                    vmPhotos = vm.getPhotos();
                }
                // Moves the change listener for slot 0 to the list just read, or removes it when
                // vmPhotos is null, so later list changes reach onChangeVmPhotos.
                updateRegistration(0, vmPhotos);
            }
            // 0x80012 is invalidateAll, vm and panoramas, the same pattern for slot 1.
            if ((dirtyFlags & 0x80012L) != 0) {

                if (vm != null) {
                    // read vm.panoramas
                    vmPanoramas = vm.getPanoramas();
                }
                updateRegistration(1, vmPanoramas);
            }
            // 0xffff4 is flag 2 plus flags 4 through 19: any VM swap, whole-object change,
            // single-property change or full rebind reaches this block, while a change to only a
            // list does not.
            if ((dirtyFlags & 0xffff4L) != 0) {

                // read vm.taskFoundInfo
                com.garretro.task.observable.TaskFoundInfo vmTaskFoundInfoRead = null;
                if (vm != null) {
                    vmTaskFoundInfoRead = vm.getTaskFoundInfo();
                }
                // Re-registers slot 2 on the current TaskFoundInfo, so property notifications from
                // a newly assigned object reach onChangeVmTaskFoundInfo.
                updateRegistration(2, vmTaskFoundInfoRead);

                // read vm.taskFoundInfo != null
                boolean vmTaskFoundInfoJavaLangObjectNull = (vmTaskFoundInfoRead) != (null);

                // Each read is gated by its own mask plus the null check, for example 0x81014 =
                // 0x80000 | 0x1000 | 0x10 | 0x4; with a null TaskFoundInfo the value stays null
                // and the view is given null text.
                if ((dirtyFlags & 0x81014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.boreMarginTop
                    vmTaskFoundInfoBoreMarginTop = vmTaskFoundInfoRead.getBoreMarginTop();
                }
                if ((dirtyFlags & 0x88014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.houseArea
                    vmTaskFoundInfoHouseArea = vmTaskFoundInfoRead.getHouseArea();
                }
                if ((dirtyFlags & 0x80814L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.boreMarginLeft
                    vmTaskFoundInfoBoreMarginLeft = vmTaskFoundInfoRead.getBoreMarginLeft();
                }
                if ((dirtyFlags & 0x80214L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.glassHeight
                    vmTaskFoundInfoGlassHeight = vmTaskFoundInfoRead.getGlassHeight();
                }
                if ((dirtyFlags & 0x90014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.adultNum
                    vmTaskFoundInfoAdultNum = vmTaskFoundInfoRead.getAdultNum();
                }
                // 0xc0014 adds flag 18, so dealDetails is read for etRemark only when that
                // property, the object, the VM or a full rebind is dirty.
                if ((dirtyFlags & 0xc0014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.dealDetails
                    vmTaskFoundInfoDealDetails = vmTaskFoundInfoRead.getDealDetails();
                }
                if ((dirtyFlags & 0x82014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.community
                    vmTaskFoundInfoCommunity = vmTaskFoundInfoRead.getCommunity();
                }
                if ((dirtyFlags & 0xa0014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.kidNum
                    vmTaskFoundInfoKidNum = vmTaskFoundInfoRead.getKidNum();
                }
                if ((dirtyFlags & 0x80094L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.glassType
                    vmTaskFoundInfoGlassType = vmTaskFoundInfoRead.getGlassType();
                }
                if ((dirtyFlags & 0x80414L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.boreDiameter
                    vmTaskFoundInfoBoreDiameter = vmTaskFoundInfoRead.getBoreDiameter();
                }
                // 0x80074 groups canInstall and installMethod, because showGlassInstall needs
                // both; when only installMethod changed, canInstall is still read so the result is
                // computed from current values.
                if ((dirtyFlags & 0x80074L) != 0) {

                    if (vmTaskFoundInfoJavaLangObjectNull) {
                        // read vm.taskFoundInfo.installMethod
                        vmTaskFoundInfoInstallMethod = vmTaskFoundInfoRead.getInstallMethod();
                        // read vm.taskFoundInfo.canInstall
                        vmTaskFoundInfoCanInstall = vmTaskFoundInfoRead.getCanInstall();
                    }

                    // 0x80034 leaves out installMethod (0x40), so an installMethod-only change
                    // skips TaskHelper.can and getCanInstall; canInstallVisibility then keeps its
                    // default, but the views that use it are skipped by the same mask.
                    if ((dirtyFlags & 0x80034L) != 0) {

                        // read TaskHelper.can(vm.taskFoundInfo.canInstall)
                        boolean vmTaskFoundInfoCanInstallTaskHelperCan = com.garretro.task.helper.TaskHelper.can(vmTaskFoundInfoCanInstall);
                        // read TaskHelper.getCanInstall(rlCanInstall, vm.taskFoundInfo.canInstall)
                        vmTaskFoundInfoCanInstallTaskHelperGetCanInstallRlCanInstallVmTaskFoundInfoCanInstall = com.garretro.task.helper.TaskHelper.getCanInstall(rlCanInstall, vmTaskFoundInfoCanInstall);
                        // Records the outcome of the visibility choice in the local copy as flag
                        // 21 or flag 20.
                        if (vmTaskFoundInfoCanInstallTaskHelperCan) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                        // Visible when TaskHelper.can accepts the canInstall string, otherwise
                        // GONE, so the hidden views take up no layout space.
                        canInstallVisibility = vmTaskFoundInfoCanInstallTaskHelperCan ? View.VISIBLE : View.GONE;
                    }

                    // read TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod)
                    boolean vmTaskFoundInfoCanInstallTaskHelperShowGlassInstallVmTaskFoundInfoCanInstallVmTaskFoundInfoInstallMethod = com.garretro.task.helper.TaskHelper.showGlassInstall(vmTaskFoundInfoCanInstall, vmTaskFoundInfoInstallMethod);
                    if (vmTaskFoundInfoCanInstallTaskHelperShowGlassInstallVmTaskFoundInfoCanInstallVmTaskFoundInfoInstallMethod) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                    // For example, with canInstall changed alone the snapshot holds 0x20, this
                    // branch runs, and mboundView6 below gets the new visibility.
                    glassInstallVisibility = vmTaskFoundInfoCanInstallTaskHelperShowGlassInstallVmTaskFoundInfoCanInstallVmTaskFoundInfoInstallMethod ? View.VISIBLE : View.GONE;
                }
                // 0x84014 adds flag 14 for houseType, the source for etHouse.
                if ((dirtyFlags & 0x84014L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.houseType
                    vmTaskFoundInfoHouseType = vmTaskFoundInfoRead.getHouseType();
                }
                if ((dirtyFlags & 0x80114L) != 0 && vmTaskFoundInfoJavaLangObjectNull) {
                    // read vm.taskFoundInfo.glassWidth
                    vmTaskFoundInfoGlassWidth = vmTaskFoundInfoRead.getGlassWidth();
                }
            }
            // 0x80018 is invalidateAll, vm and products; the registration in slot 3 keeps
            // onChangeVmProducts tied to the list held by the current VM.
            if ((dirtyFlags & 0x80018L) != 0) {

                if (vm != null) {
                    // read vm.products
                    vmProducts = vm.getProducts();
                }
                updateRegistration(3, vmProducts);
            }
        }
        // 0x90014 decodes as invalidateAll 0x80000, adultNum 0x10000, vm 0x10 and taskFoundInfo
        // 0x4; any of these refreshes etAdults.
        if ((dirtyFlags & 0x90014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAdults, vmTaskFoundInfoAdultNum);
        }
        // Watchers are attached only on a full rebind. The inverse listeners read mVm when they
        // fire, so a later setVm needs no new watcher.
        if ((dirtyFlags & 0x80000L) != 0) {

            // The null before, on and after handlers leave the inverse listener as the only
            // reaction to an edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAdults, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAdultsandroidTextAttrChanged);
            // From this pass on, text that setText puts into etArea and the fields after it also
            // reaches their inverse listeners.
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
        // etArea shows houseArea under mask 0x88014, flag 15 plus the shared bits.
        if ((dirtyFlags & 0x88014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etArea, vmTaskFoundInfoHouseArea);
        }
        // etChild shows kidNum under 0xa0014, flag 17.
        if ((dirtyFlags & 0xa0014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etChild, vmTaskFoundInfoKidNum);
        }
        // etCommunity shows community under 0x82014, flag 13.
        if ((dirtyFlags & 0x82014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCommunity, vmTaskFoundInfoCommunity);
        }
        // etGlassHeight shows glassHeight under 0x80214, flag 9.
        if ((dirtyFlags & 0x80214L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGlassHeight, vmTaskFoundInfoGlassHeight);
        }
        // etGlassWidth shows glassWidth under 0x80114, flag 8.
        if ((dirtyFlags & 0x80114L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGlassWidth, vmTaskFoundInfoGlassWidth);
        }
        // etHoleLeft shows boreMarginLeft under 0x80814, flag 11.
        if ((dirtyFlags & 0x80814L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleLeft, vmTaskFoundInfoBoreMarginLeft);
        }
        // etHoleRadius shows boreDiameter under 0x80414, flag 10.
        if ((dirtyFlags & 0x80414L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleRadius, vmTaskFoundInfoBoreDiameter);
        }
        // etHoleTop shows boreMarginTop under 0x81014, flag 12.
        if ((dirtyFlags & 0x81014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHoleTop, vmTaskFoundInfoBoreMarginTop);
        }
        // etHouse shows houseType under 0x84014, flag 14.
        if ((dirtyFlags & 0x84014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHouse, vmTaskFoundInfoHouseType);
        }
        // etRemark shows dealDetails under 0xc0014, flag 18.
        if ((dirtyFlags & 0xc0014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmTaskFoundInfoDealDetails);
        }
        // This is the same mask that computed canInstallVisibility and the getCanInstall text, so
        // neither is applied here unless it was just computed.
        if ((dirtyFlags & 0x80034L) != 0) {

            // Five views share one visibility, so they appear and disappear together.
            this.mboundView13.setVisibility(canInstallVisibility);
            this.mboundView20.setVisibility(canInstallVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTaskFoundInfoCanInstallTaskHelperGetCanInstallRlCanInstallVmTaskFoundInfoCanInstall);
            this.rlInstallType.setVisibility(canInstallVisibility);
            this.rvProduct.setVisibility(canInstallVisibility);
            this.tvAddProduct.setVisibility(canInstallVisibility);
        }
        // Matches the mask under which glassInstallVisibility was computed, so the value applied
        // is always fresh.
        if ((dirtyFlags & 0x80074L) != 0) {

            this.mboundView6.setVisibility(glassInstallVisibility);
        }
        // rvCommon gets the photos list, or null when no VM is bound;
        // CommonBindingAdapter.setItems decides how the list is shown.
        if ((dirtyFlags & 0x80011L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        // rvPanoramic gets the panoramas list under mask 0x80012.
        if ((dirtyFlags & 0x80012L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        // rvProduct gets the products list; its visibility is set separately by the canInstall
        // group above.
        if ((dirtyFlags & 0x80018L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvProduct, vmProducts);
        }
        // 0x80094 lets a glassType change rewrite tvGlassType alone.
        if ((dirtyFlags & 0x80094L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlassType, vmTaskFoundInfoGlassType);
        }
        // 0x80054 excludes canInstall, so only installMethod, the object, the VM or a full rebind
        // update tvInstallType; the value was read inside the 0x80074 block, which covers this
        // mask.
        if ((dirtyFlags & 0x80054L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallType, vmTaskFoundInfoInstallMethod);
        }
    }
    // dirty flag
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
        flag 19 (0x80000L): invalidateAll
        flag 20 (0x100000L): !TaskHelper.can(vm.taskFoundInfo.canInstall)
        flag 21 (0x200000L): TaskHelper.can(vm.taskFoundInfo.canInstall)
        flag 22 (0x400000L): !TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod)
        flag 23 (0x800000L): TaskHelper.showGlassInstall(vm.taskFoundInfo.canInstall, vm.taskFoundInfo.installMethod)
    flag mapping end*/
}
