/*
 * Keeps the write_task_content views in step with a WriteTaskContentVM. Its photos list feeds
 * rvCommon. Its details field is bound both ways to etDetails. Its textCount drives the tvCount
 * counter and whether btnCommit is enabled. setVm, invalidateAll and onFieldChange each set a bit
 * in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * touches only the views whose bits are set. Typing in etDetails flows back into vm.details
 * through the inverse listener, and into vm.afterTextChanged through the callback.
 */
package com.garretro.task.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;

public class WriteTaskContentBindingImpl extends WriteTaskContentBinding implements com.garretro.task.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, every view reaches the bindings array through mapBindings alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Built with this binding as listener and source id 1; the first executeBindings pass installs
     * it on etDetails.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback11;
    /**
     * Reads the current etDetails text and writes it into vm.details, doing nothing when vm or
     * vm.details is null. When set stores a new value, onChangeVmDetails marks 0x2, so the
     * following pass hands setText the text the field already shows.
     */
    private android.databinding.InverseBindingListener etDetailsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.details.get()
            //         is vm.details.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDetails);
            // vm
            com.garretro.task.module.write.content.WriteTaskContentVM vmDetails = mVm;
            // vm.details != null
            boolean vmDetailsJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.details
            android.databinding.ObservableField<java.lang.String> vmDetails_ = null;



            vmJavaLangObjectNull = (vmDetails) != (null);
            if (vmJavaLangObjectNull) {


                vmDetails_ = vmDetails.getDetails();

                vmDetailsJavaLangObjectNull = (vmDetails_) != (null);
                if (vmDetailsJavaLangObjectNull) {




                    vmDetails_.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public WriteTaskContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WriteTaskContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves observer slots 0 to 2 for vm.photos, vm.details and
        // vm.textCount, matching onFieldChange. Array slots: 0 is the root, 1 etDetails, 2
        // tvCount, 3 rvCommon, 4 btnCommit.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnCommit.setTag(null);
        this.etDetails.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCommon.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // mCallback11 must exist before invalidateAll, because the pass that call schedules
        // installs it on etDetails.
        mCallback11 = new com.garretro.task.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x10. That bit is in every mask of executeBindings, so
                // every view refreshes and the text watcher is installed.
                mDirtyFlags = 0x10L;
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
        // Accepts only BR.vm; the cast throws if the value is not a WriteTaskContentVM. Any other
        // id leaves state untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.write.content.WriteTaskContentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garretro.task.module.write.content.WriteTaskContentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers
            // all three fields. The text watcher is not reinstalled, since that needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 1 :
                return onChangeVmDetails((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTextCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        // Only a BR._all change marks the list dirty; any other field id returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetails(android.databinding.ObservableField<java.lang.String> VmDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextCount(android.databinding.ObservableInt VmTextCount, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDetailsGet = null;
        android.databinding.ObservableField<java.lang.String> vmDetails = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        boolean vmTextCountGetInt0 = false;
        com.garretro.task.module.write.content.WriteTaskContentVM vm = mVm;
        java.lang.String androidStringTextProgressTvCount = null;
        android.databinding.ObservableInt vmTextCount = null;
        int vmTextCountGet = 0;

        // Skips all work when no bit is set. Example: a textCount change alone sets 0x4, so only
        // the 0x1c branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.photos
                        vmPhotos = vm.getPhotos();
                    }
                // Moves the slot 0 observer to the current list; with vm null it registers null,
                // and setItems later gets null.
                updateRegistration(0, vmPhotos);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.details
                        vmDetails = vm.getDetails();
                    }
                // Re-registers slot 1 even when details is unchanged; a null vm or field leaves
                // vmDetailsGet null.
                updateRegistration(1, vmDetails);


                if (vmDetails != null) {
                    // read vm.details.get()
                    vmDetailsGet = vmDetails.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.textCount
                        vmTextCount = vm.getTextCount();
                    }
                updateRegistration(2, vmTextCount);


                if (vmTextCount != null) {
                    // read vm.textCount.get()
                    vmTextCountGet = vmTextCount.get();
                }


                // read vm.textCount.get() > 0
                vmTextCountGetInt0 = (vmTextCountGet) > (0);


                    // read @string/text_progress
                    androidStringTextProgressTvCount = tvCount.getResources().getString(R.string.text_progress, vmTextCountGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnCommit.setEnabled(vmTextCountGetInt0);
            // Runs whenever the 0x1c mask hits, including when the count is unchanged. It passes
            // the prefix string and two colours along with the formatted text.
            com.garretro.base.binding.TextBindingAdapter.setCountSpan(this.tvCount, tvCount.getResources().getString(R.string.prefix), getColorFromResource(tvCount, R.color.color_43495E), getColorFromResource(tvCount, R.color.color_323600), androidStringTextProgressTvCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDetails, vmDetailsGet);
        }
        // Bit 0x10 comes only from invalidateAll. The installed listeners read mVm when each event
        // fires, so they keep working after setVm.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetails, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback11, etDetailsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // vm
        com.garretro.task.module.write.content.WriteTaskContentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.afterTextChanged(etDetails, callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.photos
        flag 1 (0x2L): vm.details
        flag 2 (0x4L): vm.textCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
