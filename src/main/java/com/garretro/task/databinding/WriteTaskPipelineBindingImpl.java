/*
 * Keeps the write_task_pipeline views in step with a WriteTaskPipelineVM. setVm and the observable
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the object lock, reads only the view-model values whose bits are set, then
 * writes them to the matching views. Four observables (signatureLocal, photos, taskPipeline,
 * panoramas) are registered in slots 0 to 3, and onFieldChange maps their change events back to
 * bits. The remark EditText works both ways: its text watcher writes user edits into
 * taskPipeline.dealDetails.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.base.bean.photo.Photo;
import com.garretro.base.binding.CommonBindingAdapter;
import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.helper.TaskHelper;
import com.garretro.task.module.write.pipeline.WriteTaskPipelineVM;
import com.garretro.task.observable.TaskPipelineInfo;

/**
 * Bits of mDirtyFlags: 0x1 signatureLocal, 0x2 photos, 0x4 taskPipeline as a whole, 0x8 panoramas,
 * 0x10 vm, 0x20 pipe, 0x40 windOutlet, 0x80 draughtDistributingBox, 0x100 dealDetails, 0x200 sign,
 * and 0x400 a full rebind from invalidateAll.
 */
public class WriteTaskPipelineBindingImpl extends WriteTaskPipelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 11 to 15 of the bindings array,
        // after the bound views in slots 0 to 10, which is why mapBindings is asked for 16
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pipeline, 11);
        sViewsWithIds.put(R.id.rl_wind_gap, 12);
        sViewsWithIds.put(R.id.rl_wind_box, 13);
        sViewsWithIds.put(R.id.rl_signature, 14);
        sViewsWithIds.put(R.id.tv_signature_title, 15);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRemarkInverseListener = new InverseBindingListener() {
        // Runs after each edit of etRemark; it stores the current text in the task pipeline and
        // does nothing while vm or its taskPipeline is null, so edits made before a model is bound
        // are not kept.
        @Override
        public void onChange() {
            // Inverse of vm.taskPipeline.dealDetails
            //         is vm.taskPipeline.setDealDetails((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // vm
            WriteTaskPipelineVM vm = mVm;
            // vm.taskPipeline
            TaskPipelineInfo vmTaskPipeline = vm != null ? vm.getTaskPipeline() : null;
            if (vmTaskPipeline != null) {
                vmTaskPipeline.setDealDetails(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and fills the 16-slot array; the private
     * constructor then casts each slot to its view type.
     */
    public WriteTaskPipelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WriteTaskPipelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange and the
        // four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (TextView) bindings[10]
            , (EditText) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.btnCommit.setTag(null);
        this.etRemark.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSignature.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rvCommon.setTag(null);
        this.rvPanoramic.setTag(null);
        this.tvPipeline.setTag(null);
        this.tvSignature.setTag(null);
        this.tvWindBox.setTag(null);
        this.tvWindGap.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the remark text watcher,
        // which is attached only under bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is part of every mask executeBindings tests, so
                // other bits add nothing once it is set.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit waits for executeBindings, which zeroes the field when it
        // starts.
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
        // vm is the only variable in this layout; any other id returns false so the caller knows
        // it was not applied.
        if (BR.vm == variableId) {
            setVm((WriteTaskPipelineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WriteTaskPipelineVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x10 appears in every mask in executeBindings except the watcher one (0x400), so
            // a new model re-reads every value and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells
        // ViewDataBinding a rebind is needed, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSignatureLocal((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmPhotos((ObservableArrayList<Photo>) object, fieldId);
            case 2 :
                return onChangeVmTaskPipeline((TaskPipelineInfo) object, fieldId);
            case 3 :
                return onChangeVmPanoramas((ObservableArrayList<Photo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled for the plain observables here and for the photo lists, so any
     * change to the value sets its single bit.
     */
    private boolean onChangeVmSignatureLocal(ObservableField<String> VmSignatureLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhotos(ObservableArrayList<Photo> VmPhotos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4 and re-reads every property; a single property notification
     * sets only that property's bit, so for example BR.sign alone reaches just the signature block
     * through mask 0x615.
     */
    private boolean onChangeVmTaskPipeline(TaskPipelineInfo VmTaskPipeline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.pipe) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.windOutlet) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.draughtDistributingBox) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.dealDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.sign) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPanoramas(ObservableArrayList<Photo> VmPanoramas, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving during the rest of this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmSignatureLocalGet = null;
        String vmTaskPipelineSign = null;
        ObservableArrayList<Photo> vmPhotos = null;
        String vmTaskPipelineDraughtDistributingBoxState = null;
        TaskPipelineInfo vmTaskPipeline = null;
        ObservableField<String> vmSignatureLocal = null;
        boolean vmTaskPipelineSignIsNotEmpty = false;
        String vmTaskPipelinePipeTvPipelineState = null;
        int ivDeleteAndroidViewViewGONEIvDeleteAndroidViewViewVISIBLE = 0;
        int tvSignatureAndroidViewViewVISIBLETvSignatureAndroidViewViewGONE = 0;
        WriteTaskPipelineVM vm = mVm;
        ObservableArrayList<Photo> vmPanoramas = null;
        String vmTaskPipelineDealDetails = null;
        String vmTaskPipelineWindOutletState = null;

        // 0x7ff covers all eleven input bits; the view-model reads sit inside, while view writes
        // come after, so each value is read once even when several views use it.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x615 is signatureLocal, taskPipeline, vm, sign or full rebind; sign is included
            // because the signature check below needs both signatureLocal.get() and
            // taskPipeline.sign.
            if ((dirtyFlags & 0x615L) != 0) {

                    if (vm != null) {
                        // read vm.signatureLocal
                        vmSignatureLocal = vm.getSignatureLocal();
                    }
                    // Re-registering slot 0 moves the listener to the current signatureLocal; a
                    // null value leaves the slot unobserved.
                    updateRegistration(0, vmSignatureLocal);

                    if (vmSignatureLocal != null) {
                        // read vm.signatureLocal.get()
                        vmSignatureLocalGet = vmSignatureLocal.get();
                    }
            }
            // 0x412 is photos, vm or full rebind.
            if ((dirtyFlags & 0x412L) != 0) {

                    if (vm != null) {
                        // read vm.photos
                        vmPhotos = vm.getPhotos();
                    }
                    updateRegistration(1, vmPhotos);
            }
            // 0x7f5 holds every taskPipeline property bit plus signatureLocal, since each nested
            // block needs the current taskPipeline; only the photos and panoramas bits are
            // missing.
            if ((dirtyFlags & 0x7f5L) != 0) {

                    if (vm != null) {
                        // read vm.taskPipeline
                        vmTaskPipeline = vm.getTaskPipeline();
                    }
                    updateRegistration(2, vmTaskPipeline);
                // Each nested mask pairs one property bit with the shared bits 0x4, 0x10 and
                // 0x400; a pipe notification alone gives 0x20, which matches 0x434 but no other
                // nested mask, so only this block and the tvPipeline write run.
                if((dirtyFlags & 0x434L) != 0) {

                        String vmTaskPipelinePipe = null;
                        if (vmTaskPipeline != null) {
                            // read vm.taskPipeline.pipe
                            vmTaskPipelinePipe = vmTaskPipeline.getPipe();
                        }


                        // read TaskHelper.getState(tvPipeline, vm.taskPipeline.pipe)
                    vmTaskPipelinePipeTvPipelineState = TaskHelper.getState(tvPipeline, vmTaskPipelinePipe);
                }
                // Feeds tvWindGap under mask 0x454, windOutlet plus the shared bits.
                if((dirtyFlags & 0x454L) != 0) {

                        String vmTaskPipelineWindOutlet = null;
                        if (vmTaskPipeline != null) {
                            // read vm.taskPipeline.windOutlet
                            vmTaskPipelineWindOutlet = vmTaskPipeline.getWindOutlet();
                        }


                        // read TaskHelper.getState(tvPipeline, vm.taskPipeline.windOutlet)
                    vmTaskPipelineWindOutletState = TaskHelper.getState(tvPipeline, vmTaskPipelineWindOutlet);
                }
                // dealDetails goes to etRemark as is, with no TaskHelper conversion.
                if((dirtyFlags & 0x514L) != 0) {

                        if (vmTaskPipeline != null) {
                            // read vm.taskPipeline.dealDetails
                            vmTaskPipelineDealDetails = vmTaskPipeline.getDealDetails();
                        }
                }
                // Feeds tvWindBox under mask 0x494, draughtDistributingBox plus the shared bits.
                if((dirtyFlags & 0x494L) != 0) {

                        String vmTaskPipelineDraughtDistributingBox = null;
                        if (vmTaskPipeline != null) {
                            // read vm.taskPipeline.draughtDistributingBox
                            vmTaskPipelineDraughtDistributingBox = vmTaskPipeline.getDraughtDistributingBox();
                        }


                        // read TaskHelper.getState(tvPipeline, vm.taskPipeline.draughtDistributingBox)
                    vmTaskPipelineDraughtDistributingBoxState = TaskHelper.getState(tvPipeline, vmTaskPipelineDraughtDistributingBox);
                }
                // Whether a signature counts as present is left to TaskHelper.isNotEmpty, given
                // both the stored sign and the local signature value; the result drives the commit
                // button and the signature views.
                if ((dirtyFlags & 0x615L) != 0) {


                        if (vmTaskPipeline != null) {
                            // read vm.taskPipeline.sign
                            vmTaskPipelineSign = vmTaskPipeline.getSign();
                        }


                        // read TaskHelper.isNotEmpty(vm.taskPipeline.sign, vm.signatureLocal.get())
                    vmTaskPipelineSignIsNotEmpty = TaskHelper.isNotEmpty(vmTaskPipelineSign, vmSignatureLocalGet);
                    if((dirtyFlags & 0x615L) != 0) {
                        if(vmTaskPipelineSignIsNotEmpty) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // the signature image and delete button show once a signature exists, the hint shows otherwise
                    ivDeleteAndroidViewViewGONEIvDeleteAndroidViewViewVISIBLE = (vmTaskPipelineSignIsNotEmpty) ? (View.VISIBLE) : (View.GONE);
                    // The hint is the inverse of the image and delete button, so after this block
                    // exactly one of the two sides shows.
                    tvSignatureAndroidViewViewVISIBLETvSignatureAndroidViewViewGONE = (vmTaskPipelineSignIsNotEmpty) ? (View.GONE) : (View.VISIBLE);
                }
            }
            // 0x418 is panoramas, vm or full rebind.
            if ((dirtyFlags & 0x418L) != 0) {

                    if (vm != null) {
                        // read vm.panoramas
                        vmPanoramas = vm.getPanoramas();
                    }
                    updateRegistration(3, vmPanoramas);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x615L) != 0) {

            // Committing is enabled only while a signature counts as present.
            this.btnCommit.setEnabled(vmTaskPipelineSignIsNotEmpty);
            this.ivDelete.setVisibility(ivDeleteAndroidViewViewGONEIvDeleteAndroidViewViewVISIBLE);
            this.ivSignature.setVisibility(ivDeleteAndroidViewViewGONEIvDeleteAndroidViewViewVISIBLE);
            // Both the stored sign and the local value are passed, leaving the choice of image
            // source to CommonBindingAdapter.setImageUrl.
            CommonBindingAdapter.setImageUrl(this.ivSignature, vmTaskPipelineSign, vmSignatureLocalGet);
            this.tvSignature.setVisibility(tvSignatureAndroidViewViewVISIBLETvSignatureAndroidViewViewGONE);
        }
        // Also runs for dealDetails changes the inverse listener caused;
        // TextViewBindingAdapter.setText leaves matching text alone, so typing does not reset the
        // cursor.
        if ((dirtyFlags & 0x514L) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, vmTaskPipelineDealDetails);
        }
        // Attached only on a full rebind, so the watcher is installed once instead of on every
        // change.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRemarkInverseListener);
        }
        // Hands the current list, possibly null, to the shared RecyclerView helper.
        if ((dirtyFlags & 0x412L) != 0) {

            CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        // Shows the state text TaskHelper derived from pipe.
        if ((dirtyFlags & 0x434L) != 0) {

            TextViewBindingAdapter.setText(this.tvPipeline, vmTaskPipelinePipeTvPipelineState);
        }
        if ((dirtyFlags & 0x494L) != 0) {

            TextViewBindingAdapter.setText(this.tvWindBox, vmTaskPipelineDraughtDistributingBoxState);
        }
        if ((dirtyFlags & 0x454L) != 0) {

            TextViewBindingAdapter.setText(this.tvWindGap, vmTaskPipelineWindOutletState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
