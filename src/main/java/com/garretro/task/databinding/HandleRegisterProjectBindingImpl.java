/*
 * Binds a HandleRegisterProjectVM to the project registration layout. Photo, panorama and
 * wind-outlet lists fill three RecyclerViews, the TaskProjectInfo's onlineControl fills a
 * TextView, and its noise and dealDetails are bound both ways to two EditTexts. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags, re-reads the values whose bits are set, re-registers observed objects and updates
 * only the affected views. The bits differ from the pipeline binding: 0x1 photos, 0x2 windOuts,
 * 0x4 panoramas, 0x8 whole taskProject, 0x10 vm, 0x20 onlineControl, 0x40 noise, 0x80 dealDetails,
 * 0x100 full invalidation.
 */
package com.garretro.task.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.handle.project.HandleRegisterProjectVM;

public class HandleRegisterProjectBindingImpl extends HandleRegisterProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 7 to 9; slots 1 to 6 hold the bound views
        // and slot 0 holds the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_control_online, 7);
        sViewsWithIds.put(R.id.tv_add_wind_out, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Copies etNoise's text into vm.taskProject.noise on each change, and does nothing when vm or
     * taskProject is null. It reads mVm when called, so it tracks whichever model is set at that
     * moment.
     */
    private InverseBindingListener etNoiseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskProject.noise
            //         is vm.getTaskProject().setNoise((java.lang.String) callbackArg_0)
            String vmTaskProjectNoise = TextViewBindingAdapter.getTextString(etNoise);
            // vm
            HandleRegisterProjectVM vm = mVm;
            // vm.taskProject
            com.garretro.task.observable.TaskProjectInfo vmTaskProject = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskProject = vm.getTaskProject();

                boolean vmTaskProjectJavaLangObjectNull = false;

                vmTaskProjectJavaLangObjectNull = (vmTaskProject) != (null);
                if (vmTaskProjectJavaLangObjectNull) {




                    vmTaskProject.setNoise(((java.lang.String) (vmTaskProjectNoise)));
                }
            }
        }
    };
    /**
     * The same write-back for etRemark into taskProject.dealDetails; the two listeners are
     * independent, so typing in one leaves the other property untouched.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskProject.dealDetails
            //         is vm.getTaskProject().setDealDetails((java.lang.String) callbackArg_0)
            String vmTaskProjectDealDetails = TextViewBindingAdapter.getTextString(etRemark);
            // vm
            HandleRegisterProjectVM vm = mVm;
            // vm.taskProject
            com.garretro.task.observable.TaskProjectInfo vmTaskProject = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskProject = vm.getTaskProject();

                boolean vmTaskProjectJavaLangObjectNull = false;

                vmTaskProjectJavaLangObjectNull = (vmTaskProject) != (null);
                if (vmTaskProjectJavaLangObjectNull) {




                    vmTaskProject.setDealDetails(((java.lang.String) (vmTaskProjectDealDetails)));
                }
            }
        }
    };
    // property waiting messages
    private long mDirtyFlags = -1L;

    /**
     * Ten slots, 0 to 9, matching the indices used in the private constructor.
     */
    public HandleRegisterProjectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HandleRegisterProjectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields: photos, windOuts, panoramas and taskProject, registered
        // under ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.etNoise.setTag(null);
        this.etRemark.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCommon.setTag(null);
        this.rvPanoramic.setTag(null);
        this.rvWindGap.setTag(null);
        this.tvNetworkControl.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, but this call resets it to 0x100, so the first pass reads
        // everything and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, which is enough because 0x100 is part of every
                // mask in executeBindings.
                mDirtyFlags = 0x100L;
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
            setVm((HandleRegisterProjectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HandleRegisterProjectVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every read mask, so assigning a vm, even the same one or null, re-reads
            // all four sources. With null, each local stays null and the views receive null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 photos, 1 windOuts, 2
        // panoramas, 3 taskProject. Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 1 :
                return onChangeVmWindOuts((android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet>) object, fieldId);
            case 2 :
                return onChangeVmPanoramas((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 3 :
                return onChangeVmTaskProject((com.garretro.task.observable.TaskProjectInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWindOuts(android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet> VmWindOuts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPanoramas(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPanoramas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a noise change sets 0x40, which only masks 0x1f8 and 0x158 contain, so only
     * taskProject is re-read and only etNoise is reset. BR._all sets 0x8, which refreshes all
     * three properties.
     */
    private boolean onChangeVmTaskProject(com.garretro.task.observable.TaskProjectInfo VmTaskProject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.onlineControl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.noise) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.dealDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so bits set by a callback during
        // this pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garretro.task.module.handle.project.HandleRegisterProjectVM vm = mVm;
        java.lang.String vmTaskProjectDealDetails = null;
        java.lang.String vmTaskProjectNoise = null;
        java.lang.String vmTaskProjectOnlineControl = null;
        com.garretro.task.observable.TaskProjectInfo vmTaskProject = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPanoramas = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet> vmWindOuts = null;

        // With no bit of 0x1ff set, the reads are skipped, but no setter below runs either, since
        // every setter mask lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                if (vm != null) {
                    // read vm.photos
                    vmPhotos = vm.getPhotos();
                }
                // Re-registering under id 0 moves the list listener to the current photos list, or
                // drops it when the list is null.
                updateRegistration(0, vmPhotos);
            }
            if ((dirtyFlags & 0x112L) != 0) {

                if (vm != null) {
                    // read vm.windOuts
                    vmWindOuts = vm.getWindOuts();
                }
                updateRegistration(1, vmWindOuts);
            }
            if ((dirtyFlags & 0x114L) != 0) {

                if (vm != null) {
                    // read vm.panoramas
                    vmPanoramas = vm.getPanoramas();
                }
                updateRegistration(2, vmPanoramas);
            }
            // taskProject is re-read on its own bit, the vm bit, invalidation or any of its three
            // property bits, and it is re-registered under id 3 each time this block runs.
            if ((dirtyFlags & 0x1f8L) != 0) {

                if (vm != null) {
                    // read vm.taskProject
                    vmTaskProject = vm.getTaskProject();
                }
                updateRegistration(3, vmTaskProject);


                if (((dirtyFlags & 0x198L) != 0) && (vmTaskProject != null)) {
                    // read vm.taskProject.dealDetails
                    vmTaskProjectDealDetails = vmTaskProject.getDealDetails();
                }


                // A null taskProject leaves noise null, and the 0x158 block then writes that null
                // into etNoise.
                if (((dirtyFlags & 0x158L) != 0) && (vmTaskProject != null)) {
                    // read vm.taskProject.noise
                    vmTaskProjectNoise = vmTaskProject.getNoise();
                }


                if (((dirtyFlags & 0x138L) != 0) && (vmTaskProject != null)) {
                    // read vm.taskProject.onlineControl
                    vmTaskProjectOnlineControl = vmTaskProject.getOnlineControl();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x158L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNoise, vmTaskProjectNoise);
        }
        // The watchers are attached only on full invalidation; setVm does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNoise, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoiseandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmTaskProjectDealDetails);
        }
        // Each list view is set under the same mask its list was read with, so rvCommon,
        // rvPanoramic and rvWindGap refresh independently.
        if ((dirtyFlags & 0x111L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvWindGap, vmWindOuts);
        }
        // tvNetworkControl shows the onlineControl text as read, whereas the pipeline binding
        // passes its status values through TaskHelper.getState.
        if ((dirtyFlags & 0x138L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkControl, vmTaskProjectOnlineControl);
        }
    }
}
