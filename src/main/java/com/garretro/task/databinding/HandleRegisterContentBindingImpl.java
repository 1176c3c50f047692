/*
 * Connects a HandleRegisterContentVM to the content layout's views and keeps them in step in both
 * directions. Setting the vm, or a change in its photos list, details field or text count, sets a
 * bit in mDirtyFlags. executeBindings later takes and clears those bits under the lock and
 * re-reads only the marked parts, pushing photos to the list, details into the edit text, and the
 * count into the label and the commit button's enabled state. Edits in the details field flow back
 * through a two-way listener into vm.details and through an after-text-changed callback to
 * vm.afterTextChanged.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.handle.content.HandleRegisterContentVM;

public class HandleRegisterContentBindingImpl extends HandleRegisterContentBinding implements com.garretro.task.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Built once in the constructor with source id 1, and attached to etDetails only when the
     * full-invalidation bit 0x10 is processed.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback17;
    /**
     * Return path of the two-way binding: it copies the edit text's current string into
     * vm.details, and does nothing while the vm or its details field is null.
     */
    private InverseBindingListener etDetailsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etDetails);
            HandleRegisterContentVM vm = mVm;
            if ((vm != null ? true : false)) {
                ObservableField<String> details = vm.getDetails();
                if ((details != null ? true : false)) {
                    details.set(textString);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 photos, 0x2 details, 0x4 textCount, 0x8 vm replaced, 0x10 full invalidation.
     * It starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public HandleRegisterContentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Requests five views from the inflated tree: index 0 is the root scroll view, and indices
        // 1 to 4 are etDetails, tvCount, rvCommon and btnCommit, as the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HandleRegisterContentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local fields are tracked, matching the ids 0 to 2 handled in onFieldChange.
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
        // listeners
        mCallback17 = new com.garretro.task.generated.callback.AfterTextChanged(this, 1);
        // Forces a first full bind so that the text watcher is attached and every view reflects
        // the vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already matches the 0x1f, 0x19, 0x1a and
            // 0x1c masks in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves state untouched and reports false.
        if (BR.vm == variableId) {
            setVm((com.garretro.task.module.handle.content.HandleRegisterContentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable final com.garretro.task.module.handle.content.HandleRegisterContentVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new vm re-reads photos,
            // details and text count and re-registers listeners on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case sets its own dirty bit and returns true so that the base class schedules a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 1:
                return onChangeVmDetails((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmTextCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        // Only notifications carrying BR._all mark the list dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDetails(android.databinding.ObservableField<java.lang.String> VmDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTextCount(android.databinding.ObservableInt VmTextCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags inside one lock, so a change arriving during this pass
            // sets fresh bits for a later rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        com.garretro.task.module.handle.content.HandleRegisterContentVM vm = mVm;
        int vmTextCountGet = 0;
        java.lang.String vmDetailsGet = null;
        boolean vmTextCountInt0 = false;
        android.databinding.ObservableField<java.lang.String> vmDetails = null;
        java.lang.String tvCountAndroidStringTextProgressVmTextCount = null;
        android.databinding.ObservableInt vmTextCount = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: typing into details sets only 0x2, so the 0x19 and 0x1c checks miss and
            // only the 0x1a branch runs, re-reading the details string.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.photos
                    vmPhotos = vm.getPhotos();
                }
                // Moves the listener for local field 0 onto the current photos list; when vm is
                // null the list is null and no list stays registered.
                updateRegistration(0, vmPhotos);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.details
                    vmDetails = vm.getDetails();
                }
                // The listener on local field 1 follows the details field object itself, so a
                // later set on it reaches onChangeVmDetails.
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
                vmTextCountInt0 = (vmTextCountGet) > (0);
                // read @string/text_progress(vm.textCount.get())
                tvCountAndroidStringTextProgressVmTextCount = tvCount.getResources().getString(R.string.text_progress, vmTextCountGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Enabled only for a positive count: 0 disables the button and 12 enables it; a null
            // vm leaves the count at 0, so the button is disabled.
            this.btnCommit.setEnabled(vmTextCountInt0);
            // Receives the prefix string, two resource colors and the text_progress string already
            // formatted with the current count.
            com.garretro.base.binding.TextBindingAdapter.setCountSpan(this.tvCount,
                    this.tvCount.getResources().getString(R.string.prefix),
                    getColorFromResource(this.tvCount, R.color.color_43495E),
                    getColorFromResource(this.tvCount, R.color.color_323600),
                    tvCountAndroidStringTextProgressVmTextCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.etDetails, vmDetailsGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, so the watcher and the two-way listener are attached
            // once rather than on every vm or text change.
            TextViewBindingAdapter.setTextWatcher(this.etDetails, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mCallback17, etDetailsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when there is no vm, because vmPhotos keeps its initial value.
            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(final int sourceId, final Editable callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.garretro.task.module.handle.content.HandleRegisterContentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        // Reads mVm once into a local, so a concurrent setVm cannot clear it between the null
        // check and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Forwards the edit field together with the Editable; sourceId is not consulted
            // because mCallback17 is the only callback this class creates.
            vm.afterTextChanged(this.etDetails, callbackArg_0);
        }
    }
}
