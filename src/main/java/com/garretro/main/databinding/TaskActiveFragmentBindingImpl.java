/*
 * Binds a TasksViewModel to the task_active fragment layout: a RecyclerView fed with the view
 * model's activeTask list, a FrameLayout root whose background follows activeEmpty, and an
 * included empty_task binding that gets the same flag. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads just
 * the parts they cover, registers listeners on the current observables and pushes the values into
 * the views. Invalidation, pending checks, the lifecycle owner and each binding pass are also
 * forwarded to the included binding.
 */
package com.garretro.main.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.base.bean.task.TaskActive;
import com.garretro.main.BR;
import com.garretro.main.R;

public class TaskActiveFragmentBindingImpl extends TaskActiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: root FrameLayout at 0, activeRv at 1, and the empty_task include at
        // 2, which is registered on the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"empty_task"},
            new int[] {2},
            new int[] {R.layout.empty_task});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.garretro.main.databinding.EmptyTaskBinding mboundView01;

    public TaskActiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 3 slots (root, activeRv, include), using
        // sIncludes to bind empty_task in place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TaskActiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 is the activeTask list and slot 1 the
        // activeEmpty boolean. These slots match the onFieldChange cases.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.activeRv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garretro.main.databinding.EmptyTaskBinding) bindings[2];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough, since each mask in
                // executeBindings (0xf, 0xd and 0xe) contains it, so the whole layout is redone.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because its views are part of this layout.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewmodel is known here; any other id changes nothing and returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garretro.main.module.home.task.TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garretro.main.module.home.task.TasksViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes both the list part (mask 0xd) and the empty part (mask 0xe) run again,
            // because each of them reads from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe with one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelActiveTask((ObservableArrayList<TaskActive>) object, fieldId);
            case 1 :
                return onChangeViewmodelActiveEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelActiveTask(ObservableArrayList<TaskActive> ViewmodelActiveTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 re-runs only the 0xd part, so the items are set again while
                    // visibility and background stay as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelActiveEmpty(ObservableBoolean ViewmodelActiveEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 re-runs only the 0xe part (visibility, background and the include's
                    // flag) and does not re-read the list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewmodelActiveEmptyObservable = null;
        ObservableArrayList<TaskActive> viewmodelActiveTask = null;
        int viewmodelActiveEmptyViewGONEViewVISIBLE = 0;
        com.garretro.main.module.home.task.TasksViewModel viewmodel = mViewmodel;
        boolean viewmodelActiveEmpty = false;
        android.graphics.drawable.Drawable viewmodelActiveEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.activeTask
                            viewmodelActiveTask = viewmodel.getActiveTask();
                        }
                    // With no view model the list stays null, and updateRegistration then drops
                    // any listener on the previous list.
                    updateRegistration(0, viewmodelActiveTask);
                }


                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.activeEmpty
                            viewmodelActiveEmptyObservable = viewmodel.getActiveEmpty();
                        }
                    // Slot 1 listens on the current activeEmpty observable in place of any older
                    // one.
                    updateRegistration(1, viewmodelActiveEmptyObservable);

                        // A null observable leaves activeEmpty false, so the list is shown and the
                        // root gets drawable_transpanrent.
                        if (viewmodelActiveEmptyObservable != null) {
                            viewmodelActiveEmpty = viewmodelActiveEmptyObservable.get();
                        }


                        if ((dirtyFlags & 0xeL) != 0) {
                            if(viewmodelActiveEmpty) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewmodel.activeEmpty ? View.GONE : View.VISIBLE
                        viewmodelActiveEmptyViewGONEViewVISIBLE = ((viewmodelActiveEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewmodel.activeEmpty ? R.drawable.img_home_nothing_bg : R.drawable.drawable_transpanrent
                        viewmodelActiveEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg = ((viewmodelActiveEmpty) ? (getDrawableFromResource(mboundView0, R.drawable.img_home_nothing_bg)) : (getDrawableFromResource(mboundView0, R.drawable.drawable_transpanrent)));
                }
        }
        // Example: activeEmpty turns true, giving flag 0x2. 0x2 & 0xe is non-zero, so the list
        // becomes GONE, the root gets img_home_nothing_bg and the include is told it is empty. 0x2
        // & 0xd is zero, so the items are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.activeRv.setVisibility(viewmodelActiveEmptyViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.mboundView0, viewmodelActiveEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg);
            this.mboundView01.setEmpty(viewmodelActiveEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.garretro.base.binding.CommonBindingAdapter.setItems(this.activeRv, viewmodelActiveTask);
        }
        // Runs the include's pending bindings, so it shows the setEmpty value in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.activeTask
        flag 1 (0x2L): viewmodel.activeEmpty
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
        flags 4-7 (0x10L-0x80L): branches of viewmodel.activeEmpty
    flag mapping end*/
}
