/*
 * Binds a WriteTaskProjectVM to a scroll-view layout with three RecyclerViews, two editable text
 * fields, an online-control label and a signature area. It also copies edits in the two text
 * fields back into the view model's TaskProjectInfo. Observable objects on the view model are
 * registered in slots 0–4, and onFieldChange turns their callbacks into bits of mDirtyFlags. setVm
 * and invalidateAll set bits directly, and each path then requests a rebind. executeBindings takes
 * and clears the bits under the object's lock, re-reads only the values whose masks match, and
 * writes them into the views.
 */
package com.garretro.task.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.helper.TaskHelper;
import com.garretro.task.module.write.project.WriteTaskProjectVM;

public class WriteTaskProjectBindingImpl extends WriteTaskProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four layout ids that carry no binding expression to slots 11–14, so mapBindings
     * still puts those views into the array passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_control_online, 11);
        sViewsWithIds.put(R.id.tv_add_wind_out, 12);
        sViewsWithIds.put(R.id.rl_signature, 13);
        sViewsWithIds.put(R.id.tv_signature_title, 14);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Inverse side of the etNoise text binding: on each text change it copies the field's current
     * string into vm.taskProject via setNoise. The view model is read from mVm when the listener
     * fires, and if either the view model or its task project is null, the edit is not stored
     * anywhere. It is attached to etNoise only by an executeBindings pass that sees flag 0x400.
     */
    private InverseBindingListener etNoiseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sTaskProject.noise
            //         is sTaskProject.setNoise((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNoise);
            // localize variables for thread safety
            // sTaskProject
            com.garretro.task.observable.TaskProjectInfo sTaskProject = null;
            // vm
            WriteTaskProjectVM vm = mVm;
            // vm != null
            boolean sTaskProjectJavaLangObjectNull = false;


            sTaskProjectJavaLangObjectNull = (vm) != (null);
            if (sTaskProjectJavaLangObjectNull) {


                sTaskProject = vm.getTaskProject();
                if (sTaskProject != null) {
                    sTaskProject .setNoise(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the noise listener, but from etRemark into dealDetails, storing the text
     * as read with no check on its content.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sTaskProject.dealDetails
            //         is sTaskProject.setDealDetails((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // sTaskProject
            com.garretro.task.observable.TaskProjectInfo sTaskProject = null;
            // vm
            WriteTaskProjectVM vm = mVm;
            // vm != null
            boolean sTaskProjectJavaLangObjectNull = false;


            sTaskProjectJavaLangObjectNull = (vm) != (null);
            if (sTaskProjectJavaLangObjectNull) {


                sTaskProject = vm.getTaskProject();
                if (sTaskProject != null) {
                    sTaskProject .setDealDetails(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bits, one per source in the flag mapping at the end of the class. Starting at
     * -1L marks everything dirty until the constructor's invalidateAll narrows it to 0x400. After
     * construction, every read and write of this field happens under synchronized(this), because
     * change callbacks and the binding pass may run on different threads.
     */
    private long mDirtyFlags = -1L;

    public WriteTaskProjectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are mapped: index 0 is the root scroll view, 1–10 are the bound views, and
        // 11–14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WriteTaskProjectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the typed views to the superclass in its field order. The 5 matches the
        // observable slots 0–4 used by updateRegistration and onFieldChange. Slots 11–14 are
        // handed to the superclass and not touched again in this class.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
        );
        // Clears the tags on the bound views now that mapBindings has collected them, then tags
        // the root so this binding can be found from it.
        this.btnCommit.setTag(null);
        this.etNoise.setTag(null);
        this.etRemark.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSignature.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCommon.setTag(null);
        this.rvPanoramic.setTag(null);
        this.rvWindGap.setTag(null);
        this.tvNetworkControl.setTag(null);
        this.tvSignature.setTag(null);
        setRootTag(root);
        // Sets flag 0x400, which every mask in executeBindings includes, so the first pass fills
        // every view and attaches both inverse text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of every mask in executeBindings, so any bits
            // it overwrites would be covered anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so a change that executeBindings has not yet consumed
            // reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is recognised; returning false tells the caller that the id is not used by
        // this layout. A non-null variable of another class fails at the cast.
        if (BR.vm == variableId) {
            setVm((WriteTaskProjectVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable WriteTaskProjectVM Vm) {
        // mVm is written outside the lock, then flag 0x20 is set. Every view-model mask includes
        // 0x20, so the next pass re-reads every property of the new view model and moves all five
        // registrations onto its objects.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // these cases must stay in step with those calls. Returning true reports a relevant
        // change, which leads to a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmSignatureLocal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 2:
                return onChangeVmWindOuts((android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet>) object, fieldId);
            case 3:
                return onChangeVmPanoramas((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 4:
                return onChangeVmTaskProject((com.garretro.task.observable.TaskProjectInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSignatureLocal(android.databinding.ObservableField<java.lang.String> VmSignatureLocal, int fieldId) {
        // Only whole-object notifications (BR._all) set flag 0x1; a callback with any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        // The photo list sets 0x2 only on BR._all, and that bit drives the 0x422 mask in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmWindOuts(android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet> VmWindOuts, int fieldId) {
        // The wind-outlet list sets 0x4 only on BR._all, which drives the 0x424 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPanoramas(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPanoramas, int fieldId) {
        // The panorama list sets 0x8 only on BR._all, which drives the 0x428 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTaskProject(com.garretro.task.observable.TaskProjectInfo VmTaskProject, int fieldId) {
        // Unlike the list slots, the task project maps each property id to its own bit. A noise
        // change (0x80) refreshes only etNoise, while BR._all (0x10) refreshes every view fed from
        // the task project.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.onlineControl) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.noise) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.dealDetails) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.sign) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.photos
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        // vm.windOuts
        android.databinding.ObservableArrayList<com.garretro.base.bean.task.WindOutLet> vmWindOuts = null;
        // vm
        WriteTaskProjectVM vm = mVm;
        // vm.panoramas
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPanoramas = null;
        // vm.taskProject.sign
        java.lang.String vmTaskProjectSign = null;
        // vm.taskProject.noise
        java.lang.String vmTaskProjectNoise = null;
        // vm.taskProject.dealDetails
        java.lang.String vmTaskProjectDealDetails = null;
        // vm.taskProject
        com.garretro.task.observable.TaskProjectInfo vmTaskProject = null;
        // vm.signatureLocal
        android.databinding.ObservableField<java.lang.String> vmSignatureLocal = null;
        // vm.taskProject.onlineControl
        java.lang.String vmTaskProjectOnlineControl = null;
        // TaskHelper.isNotEmpty(vm.taskProject.sign, vm.signatureLocal.get())
        boolean booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet = false;
        // isNotEmpty ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewVISIBLEViewGONE = 0;
        // isNotEmpty ? View.GONE : View.VISIBLE
        int androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewGONEViewVISIBLE = 0;
        // vm.signatureLocal != null
        boolean vmSignatureLocalJavaLangObjectNull = false;
        // vm.signatureLocal.get()
        java.lang.String vmSignatureLocalGet = null;


        // 0x7ff covers bits 0–10, which is every source bit. When none is set, no property is read
        // and no view is written.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);


                // 0x631 gathers the inputs of the signature state: signatureLocal (0x1),
                // taskProject (0x10), vm (0x20), sign (0x200) and the full-refresh bit 0x400.
                if ((dirtyFlags & 0x631L) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.signatureLocal
                            vmSignatureLocal = vm.getSignatureLocal();
                        }
                        // Moves slot 0's listener to the signatureLocal object now current; a null
                        // value leaves the slot without a listener.
                        updateRegistration(0, vmSignatureLocal);


                        if ((dirtyFlags & 0x631L) != 0) {
                            // read vm.signatureLocal != null
                            vmSignatureLocalJavaLangObjectNull = (vmSignatureLocal) != (null);
                            if (vmSignatureLocalJavaLangObjectNull) {
                                // read vm.signatureLocal.get()
                                vmSignatureLocalGet = vmSignatureLocal.get();
                            }
                        }
                }
                // Each list mask combines vm (0x20), full refresh (0x400) and the list's own bit:
                // 0x422 for photos, 0x424 for windOuts and 0x428 for panoramas.
                if ((dirtyFlags & 0x422L) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.photos
                            vmPhotos = vm.getPhotos();
                        }
                        updateRegistration(1, vmPhotos);
                }
                if ((dirtyFlags & 0x424L) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.windOuts
                            vmWindOuts = vm.getWindOuts();
                        }
                        updateRegistration(2, vmWindOuts);
                }
                if ((dirtyFlags & 0x428L) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.panoramas
                            vmPanoramas = vm.getPanoramas();
                        }
                        updateRegistration(3, vmPanoramas);
                }


                // 0x7f1 holds every bit that needs vm.taskProject: the object, vm, full refresh
                // and its four properties, plus signatureLocal (0x1), because the signature check
                // reads sign. Example: a lone noise change (0x80) enters here and the 0x4b0
                // branch, but skips 0x530, 0x631 and 0x470, so only noise is fetched.
                if ((dirtyFlags & 0x7f1L) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.taskProject
                            vmTaskProject = vm.getTaskProject();
                        }
                        // Registering slot 4 again on each pass keeps property callbacks coming
                        // from whichever TaskProjectInfo the view model returns now.
                        updateRegistration(4, vmTaskProject);


                        // 0x530 is dealDetails (0x100) with taskProject, vm and full refresh;
                        // 0x4b0 below is the same set with noise (0x80) in place of dealDetails.
                        if ((dirtyFlags & 0x530L) != 0) {

                                if (vmTaskProject != null) {
                                    // read vm.taskProject.dealDetails
                                    vmTaskProjectDealDetails = vmTaskProject.getDealDetails();
                                }
                        }
                        if ((dirtyFlags & 0x4b0L) != 0) {

                                if (vmTaskProject != null) {
                                    // read vm.taskProject.noise
                                    vmTaskProjectNoise = vmTaskProject.getNoise();
                                }
                        }
                        // The helper receives sign and signatureLocal's value, each null when its
                        // owner is null. Its result feeds the commit button's enabled state and
                        // the visibility of ivDelete, ivSignature and tvSignature.
                        if ((dirtyFlags & 0x631L) != 0) {

                                if (vmTaskProject != null) {
                                    // read vm.taskProject.sign
                                    vmTaskProjectSign = vmTaskProject.getSign();
                                }


                                // read TaskHelper.isNotEmpty(vm.taskProject.sign, vm.signatureLocal.get())
                                booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet = TaskHelper.isNotEmpty(vmTaskProjectSign, vmSignatureLocalGet);
                            if ((dirtyFlags & 0x631L) != 0) {
                                if (booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet) {
                                    dirtyFlags |= 0x1000L | 0x4000L;
                                } else {
                                    dirtyFlags |= 0x800L | 0x2000L;
                                }
                            }


                                // the signature image and delete button show only when a signature exists
                                androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewVISIBLEViewGONE = booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet ? View.VISIBLE : View.GONE;
                                // tvSignature gets the opposite visibility, so exactly one of
                                // tvSignature and ivSignature is set visible.
                                androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewGONEViewVISIBLE = booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet ? View.GONE : View.VISIBLE;
                        }
                        // 0x470 is onlineControl (0x40) with taskProject, vm and full refresh.
                        if ((dirtyFlags & 0x470L) != 0) {

                                if (vmTaskProject != null) {
                                    // read vm.taskProject.onlineControl
                                    vmTaskProjectOnlineControl = vmTaskProject.getOnlineControl();
                                }
                        }
                }
        }
        // Views are written in groups gated by the same masks used for reading, so a view is set
        // only when its values were just computed and never receives the unread null defaults.
        if ((dirtyFlags & 0x631L) != 0) {

            // Commit stays disabled until the signature check returns true.
            this.btnCommit.setEnabled(booleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGet);
            this.ivDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewVISIBLEViewGONE);
            this.ivSignature.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewVISIBLEViewGONE);
            // Both signature sources are passed to setImageUrl, and the choice between them is
            // left to that adapter.
            com.garretro.base.binding.CommonBindingAdapter.setImageUrl(this.ivSignature, vmTaskProjectSign, vmSignatureLocalGet);
            this.tvSignature.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanTaskHelperIsNotEmptyVmTaskProjectSignVmSignatureLocalGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4b0L) != 0) {

            TextViewBindingAdapter.setText(this.etNoise, vmTaskProjectNoise);
        }
        // Only a full refresh (0x400) installs the listeners; setVm alone does not. The listeners
        // read mVm when they fire, so they still follow a new view model.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etNoise, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNoiseandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etRemarkandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x530L) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, vmTaskProjectDealDetails);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // Each RecyclerView receives its list object, which is null when vm is null.
            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvWindGap, vmWindOuts);
        }
        if ((dirtyFlags & 0x470L) != 0) {

            // The online-control label is refreshed from vm.taskProject.onlineControl, which is
            // null when vm or its task project is null.
            TextViewBindingAdapter.setText(this.tvNetworkControl, vmTaskProjectOnlineControl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.signatureLocal
        flag 1 (0x2L): vm.photos
        flag 2 (0x4L): vm.windOuts
        flag 3 (0x8L): vm.panoramas
        flag 4 (0x10L): vm.taskProject
        flag 5 (0x20L): vm
        flag 6 (0x40L): vm.taskProject.onlineControl
        flag 7 (0x80L): vm.taskProject.noise
        flag 8 (0x100L): vm.taskProject.dealDetails
        flag 9 (0x200L): vm.taskProject.sign
        flag 10 (0x400L): null
        flag 11 (0x800L): isNotEmpty false
        flag 12 (0x1000L): isNotEmpty true
        flag 13 (0x2000L): isNotEmpty false
        flag 14 (0x4000L): isNotEmpty true
    flag mapping end*/
}
