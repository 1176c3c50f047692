/*
 * Binds a HandleRegisterPipelineVM to the pipeline registration layout. The view model's photo and
 * panorama lists fill two RecyclerViews, its TaskPipelineInfo fills three status TextViews and a
 * remark EditText, and edits to that EditText are written back into the TaskPipelineInfo. setVm,
 * invalidateAll and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags, re-reads only the values whose bits are set,
 * re-registers the observed objects and updates only the affected views. Bits: 0x1 photos, 0x2
 * whole taskPipeline, 0x4 panoramas, 0x8 vm, 0x10 pipe, 0x20 windOutlet, 0x40
 * draughtDistributingBox, 0x80 dealDetails, 0x100 full invalidation.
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
import com.garretro.task.helper.TaskHelper;
import com.garretro.task.module.handle.pipeline.HandleRegisterPipelineVM;

public class HandleRegisterPipelineBindingImpl extends HandleRegisterPipelineBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get the fixed slots 7 to 10 in the
        // bindings array, so the base constructor can pick them up by index; slot 0 is the root
        // scroll view and slots 1 to 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pipeline, 7);
        sViewsWithIds.put(R.id.rl_wind_gap, 8);
        sViewsWithIds.put(R.id.rl_wind_box, 9);
        sViewsWithIds.put(R.id.btn_commit, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * The write-back half of the remark binding: when etRemark's text changes, the text is copied
     * into vm.taskPipeline.dealDetails. It only fires after executeBindings attaches it as a text
     * watcher under bit 0x100, and it reads mVm at call time, so it follows later setVm calls.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taskPipeline.dealDetails
            //         is vm.getTaskPipeline().setDealDetails((java.lang.String) callbackArg_0)
            String vmTaskPipelineDealDetails = TextViewBindingAdapter.getTextString(etRemark);
            // vm
            HandleRegisterPipelineVM vm = mVm;
            // vm.taskPipeline
            com.garretro.task.observable.TaskPipelineInfo vmTaskPipeline = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // If vm or its taskPipeline is null, the typed text is dropped and nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTaskPipeline = vm.getTaskPipeline();

                boolean vmTaskPipelineJavaLangObjectNull = false;

                vmTaskPipelineJavaLangObjectNull = (vmTaskPipeline) != (null);
                if (vmTaskPipelineJavaLangObjectNull) {




                    vmTaskPipeline.setDealDetails(((java.lang.String) (vmTaskPipelineDealDetails)));
                }
            }
        }
    };
    // property waiting messages
    private long mDirtyFlags = -1L;

    /**
     * A bindings array of size 11 covers the slots 0 to 10 that the private constructor indexes.
     * mDirtyFlags starts as -1, with all bits set, but invalidateAll in the constructor replaces
     * it with 0x100 before any pass runs.
     */
    public HandleRegisterPipelineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HandleRegisterPipelineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching registration ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Bound views carried layout tags so mapBindings could locate them; those tags are cleared
        // once the views are captured.
        this.etRemark.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCommon.setTag(null);
        this.rvPanoramic.setTag(null);
        this.tvPipeline.setTag(null);
        this.tvWindBox.setTag(null);
        this.tvWindGap.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the remark text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x100. That is
                // enough because every mask in executeBindings contains 0x100, so the next pass
                // recomputes every view and reattaches the watcher.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // 0x100 set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((HandleRegisterPipelineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HandleRegisterPipelineVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every read mask except the watcher check, so assigning a vm re-reads
            // photos, panoramas and taskPipeline and re-registers all three.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 photos, 1 taskPipeline, 2
        // panoramas. A true return marks the change as relevant so the base class schedules a
        // rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotos((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
            case 1 :
                return onChangeVmTaskPipeline((com.garretro.task.observable.TaskPipelineInfo) object, fieldId);
            case 2 :
                return onChangeVmPanoramas((android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhotos(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPhotos, int fieldId) {
        // Only a notification carrying BR._all sets 0x1, which reloads the whole photo list into
        // rvCommon; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property has its own bit, so a change updates only its view. For example, a pipe change
     * sets 0x10, which is in mask 0x11a for tvPipeline but not in 0x18a, 0x12a or 0x14a, so
     * etRemark, tvWindGap and tvWindBox are left alone. BR._all sets 0x2, which all four property
     * masks contain.
     */
    private boolean onChangeVmTaskPipeline(com.garretro.task.observable.TaskPipelineInfo VmTaskPipeline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pipe) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.windOutlet) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.draughtDistributingBox) {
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
    private boolean onChangeVmPanoramas(android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> VmPanoramas, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so bits set by a callback during
        // this pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when their bits are clear or vm is null. Each view setter below
        // uses the same mask as the matching read, so a local is pushed into a view only when that
        // mask matched.
        java.lang.String vmTaskPipelineDealDetails = null;
        java.lang.String vmTaskPipelinePipe = null;
        java.lang.String vmTaskPipelineWindOutlet = null;
        java.lang.String vmTaskPipelineDraughtDistributingBox = null;
        java.lang.String taskHelperGetStateVmTaskPipelinePipe = null;
        java.lang.String taskHelperGetStateVmTaskPipelineWindOutlet = null;
        java.lang.String taskHelperGetStateVmTaskPipelineDraughtDistributingBox = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPhotos = null;
        com.garretro.task.observable.TaskPipelineInfo vmTaskPipeline = null;
        android.databinding.ObservableArrayList<com.garretro.base.bean.photo.Photo> vmPanoramas = null;
        com.garretro.task.module.handle.pipeline.HandleRegisterPipelineVM vm = mVm;

        // 0x1ff is the union of all nine bits; when none is set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x109L) != 0) {

                if (vm != null) {
                    // read vm.photos
                    vmPhotos = vm.getPhotos();
                }
                // Re-registering id 0 moves the list listener to the current photos list, or drops
                // it when vmPhotos is null, so later list changes route back through
                // onChangeVmPhotos.
                updateRegistration(0, vmPhotos);
            }
            if ((dirtyFlags & 0x1faL) != 0) {

                if (vm != null) {
                    // read vm.taskPipeline
                    vmTaskPipeline = vm.getTaskPipeline();
                }
                // taskPipeline is re-read and re-registered for any of its property bits as well,
                // not only for 0x2 or 0x8.
                updateRegistration(1, vmTaskPipeline);


                if (((dirtyFlags & 0x18aL) != 0) && (vmTaskPipeline != null)) {
                    // read vm.taskPipeline.dealDetails
                    vmTaskPipelineDealDetails = vmTaskPipeline.getDealDetails();
                }


                // getState is still called when vmTaskPipeline is null, and it then receives a
                // null value; the same holds for the two blocks below.
                if ((dirtyFlags & 0x11aL) != 0) {
                    if (vmTaskPipeline != null) {
                        // read vm.taskPipeline.pipe
                        vmTaskPipelinePipe = vmTaskPipeline.getPipe();
                    }
                    // read com.garretro.task.helper.TaskHelper.getState(tvPipeline,vm.taskPipeline.pipe)
                    taskHelperGetStateVmTaskPipelinePipe = TaskHelper.getState(this.tvPipeline, vmTaskPipelinePipe);
                }
                if ((dirtyFlags & 0x12aL) != 0) {
                    if (vmTaskPipeline != null) {
                        // read vm.taskPipeline.windOutlet
                        vmTaskPipelineWindOutlet = vmTaskPipeline.getWindOutlet();
                    }
                    // read com.garretro.task.helper.TaskHelper.getState(tvPipeline,vm.taskPipeline.windOutlet)
                    taskHelperGetStateVmTaskPipelineWindOutlet = TaskHelper.getState(this.tvPipeline, vmTaskPipelineWindOutlet);
                }
                if ((dirtyFlags & 0x14aL) != 0) {
                    if (vmTaskPipeline != null) {
                        // read vm.taskPipeline.draughtDistributingBox
                        vmTaskPipelineDraughtDistributingBox = vmTaskPipeline.getDraughtDistributingBox();
                    }
                    // read com.garretro.task.helper.TaskHelper.getState(tvPipeline,vm.taskPipeline.draughtDistributingBox)
                    taskHelperGetStateVmTaskPipelineDraughtDistributingBox = TaskHelper.getState(this.tvPipeline, vmTaskPipelineDraughtDistributingBox);
                }
            }
            // For example, setVm sets 0x8, which 0x10c contains, so panoramas is fetched and
            // re-registered under id 2.
            if ((dirtyFlags & 0x10cL) != 0) {

                if (vm != null) {
                    // read vm.panoramas
                    vmPanoramas = vm.getPanoramas();
                }
                updateRegistration(2, vmPanoramas);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmTaskPipelineDealDetails);
        }
        // The watcher is attached only on full invalidation, which happens once from the
        // constructor, and not on every vm change.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
        // This uses the same mask as the photos read above, so rvCommon receives the list that was
        // just read.
        if ((dirtyFlags & 0x109L) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvCommon, vmPhotos);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.rvPanoramic, vmPanoramas);
        }
        // Each of the three status TextViews takes the getState result computed under its matching
        // mask above.
        if ((dirtyFlags & 0x11aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPipeline, taskHelperGetStateVmTaskPipelinePipe);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindBox, taskHelperGetStateVmTaskPipelineDraughtDistributingBox);
        }
        if ((dirtyFlags & 0x12aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindGap, taskHelperGetStateVmTaskPipelineWindOutlet);
        }
    }
}
