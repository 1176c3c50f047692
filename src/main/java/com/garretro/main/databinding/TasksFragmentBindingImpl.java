/*
 * Binds a TasksViewModel to the tasks screen and pushes only the values that changed into the
 * views. A bit mask records what is pending. setVm and invalidateAll set the view-model and
 * full-rebind bits, and onFieldChange sets one bit for each observed field. executeBindings takes
 * and clears the mask, reads only the marked values, moves the change listeners onto the current
 * observables, and then applies the background, the click listener, the count text, the refreshing
 * state and the height. Every read and write of the mask happens inside synchronized(this),
 * because field changes and rebinds can come from different threads.
 */
package com.garretro.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.base.widgets.YcSwipeRefreshLayout;
import com.garretro.main.BR;
import com.garretro.main.R;

public class TasksFragmentBindingImpl extends TasksFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to their slots in the bindings array. Slots 4 to 7 are filled from
        // these ids and passed to the superclass, while slots 0 to 3 come from the root and the
        // layout's other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tvReceiveTask, 6);
        sViewsWithIds.put(R.id.taskViewPager, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TasksFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view index 0 to 7 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TasksFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, matching local field ids 0
        // to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (YcSwipeRefreshLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Views that mapBindings found through their layout tags have those tags cleared once they
        // are held in fields.
        this.layoutParent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlReceive.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5, which every mask test in executeBindings includes, so the next
                // pass rebinds every view. It replaces the mask rather than ORing into it, because
                // a full pass covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, including the all-ones starting value of
            // mDirtyFlags before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (BR.vm == variableId) {
            setVm((com.garretro.main.module.home.task.TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garretro.main.module.home.task.TasksViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 4 is part of every group test in executeBindings, so a new view model re-reads
            // all its values, including the click listener, which has no flag of its own.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 bgDrawable, 1 freshHeight, 2
        // freshCount, 3 mRefreshing. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBgDrawable((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeVmFreshHeight((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmFreshCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBgDrawable(ObservableField<Drawable> VmBgDrawable, int fieldId) {
        // Only BR._all marks the bit, which is the id an observable reports when its whole value
        // is set. Any other property id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFreshHeight(ObservableInt VmFreshHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFreshCount(ObservableInt VmFreshCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRefreshing(ObservableBoolean VmMRefreshing, int fieldId) {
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
            // Reading and clearing the mask under one lock means a change that arrives during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Drawable> vmBgDrawable = null;
        Drawable vmBgDrawableGet = null;
        ObservableInt vmFreshHeight = null;
        int vmFreshHeightGet = 0;
        ObservableInt vmFreshCount = null;
        int vmFreshCountGet = 0;
        java.lang.String mboundView2AndroidStringFreshTaskCountVmFreshCount = null;
        ObservableBoolean vmMRefreshing = null;
        boolean vmMRefreshingGet = false;
        android.view.View.OnClickListener vmClickSeeTask = null;
        com.garretro.main.module.home.task.TasksViewModel vm = mVm;

        // 0x3f covers all six flags, so nothing in this block runs when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flag 0 (bgDrawable), flag 4 (vm) and flag 5 (full rebind). For example, a
            // new vm gives 0x10, and 0x10 & 0x31 = 0x10, so the background is read again.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.bgDrawable
                        vmBgDrawable = vm.getBgDrawable();
                    }
                    // Registering a null field drops the listener in slot 0. So when vm is null or
                    // returns no field, nothing stays observed for the background.
                    updateRegistration(0, vmBgDrawable);

                    // A missing field leaves vmBgDrawableGet null, so the background set below is
                    // null.
                    if (vmBgDrawable != null) {
                        // read vm.bgDrawable.get()
                        vmBgDrawableGet = vmBgDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.freshHeight
                        vmFreshHeight = vm.getFreshHeight();
                    }
                    updateRegistration(1, vmFreshHeight);

                    // A missing field leaves the height at 0, and that 0 is still passed to the
                    // height adapter.
                    if (vmFreshHeight != null) {
                        // read vm.freshHeight.get()
                        vmFreshHeightGet = vmFreshHeight.get();
                    }
            }
            // The count text is rebuilt by formatting the fresh_task_count string with the count.
            // When there is no field, the count is 0 and the text is still formatted, with 0.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.freshCount
                        vmFreshCount = vm.getFreshCount();
                    }
                    updateRegistration(2, vmFreshCount);

                    if (vmFreshCount != null) {
                        // read vm.freshCount.get()
                        vmFreshCountGet = vmFreshCount.get();
                    }


                    // read @android:string/fresh_task_count
                    mboundView2AndroidStringFreshTaskCountVmFreshCount = mboundView2.getResources().getString(R.string.fresh_task_count, vmFreshCountGet);
            }
            // A missing field leaves vmMRefreshingGet false, which stops the refresh indicator.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.mRefreshing
                        vmMRefreshing = vm.getMRefreshing();
                    }
                    updateRegistration(3, vmMRefreshing);

                    if (vmMRefreshing != null) {
                        // read vm.mRefreshing.get()
                        vmMRefreshingGet = vmMRefreshing.get();
                    }
            }
            // The click listener is only read here, not observed, so it is refreshed only by a new
            // vm or a full rebind (0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (vm != null) {
                        // read vm.clickSeeTask
                        vmClickSeeTask = vm.getClickSeeTask();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.layoutParent, vmBgDrawableGet);
        }
        // When vm is null, a null listener is set, which removes any earlier one.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(vmClickSeeTask);
        }
        // Only freshCount, vm or a full rebind update the text. A change to another field leaves
        // it as it was.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFreshTaskCountVmFreshCount);
        }
        // Set only for bit 3, 4 or 5, so the refresh indicator follows mRefreshing whenever that
        // field is set.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.refreshLayout.setRefreshing(vmMRefreshingGet);
        }
        // Applies freshHeight to rlReceive through the project's setLayoutHeight adapter. The
        // value passed is 0 when there is no field.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.garretro.base.binding.CommonBindingAdapter.setLayoutHeight(this.rlReceive, vmFreshHeightGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bgDrawable
        flag 1 (0x2L): vm.freshHeight
        flag 2 (0x4L): vm.freshCount
        flag 3 (0x8L): vm.mRefreshing
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
