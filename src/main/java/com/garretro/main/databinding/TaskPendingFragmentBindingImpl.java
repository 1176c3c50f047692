/*
 * Binds a TasksViewModel to a list of pending tasks. A Drawable observable sets the floating
 * button's image, a Task list observable feeds the RecyclerView, and a boolean empty flag hides
 * both the button and the list while it shows an included empty_task binding and a background on
 * the root. Clicks on the button go through a callback object back into this class, which forwards
 * them to clickOrderTask on the current view model. Setters and observable listeners only set bits
 * in mDirtyFlags and request a rebind; executeBindings then takes the bits, re-reads the flagged
 * values, re-registers observers and updates the views.
 */
package com.garretro.main.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.base.bean.task.Task;
import com.garretro.main.BR;
import com.garretro.main.R;

/**
 * Implementing the callback Listener lets one OnClickListener object route clicks back here,
 * tagged with a source id.
 */
public class TaskPendingFragmentBindingImpl extends TaskPendingFragmentBinding implements com.garretro.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include inside slot 0 (the root) binds into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_task"},
            new int[] {3},
            new int[] {R.layout.empty_task});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.garretro.main.databinding.EmptyTaskBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public TaskPendingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array order: 0 root FrameLayout, 1 RecyclerView, 2 FloatingActionButton, 3
        // EmptyTaskBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskPendingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 the order image, 1 the pending list, 2 the empty flag.
        super(bindingComponent, root, 3
            , (FloatingActionButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.fabOrder.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garretro.main.databinding.EmptyTaskBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.pendingRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garretro.main.generated.callback.OnClickListener(this, 1);
        // mCallback5 is already assigned at this point, so the full pass triggered by 0x10 has a
        // listener to attach. Its source id 1 comes back in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 (invalidate all) is in every mask executeBindings uses (0x19, 0x1a, 0x1c),
                // and it is the only bit that attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in the include both count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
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
            // Bit 0x8 lies in all three masks, so a new view model re-reads the image, the list
            // and the empty flag. The click listener is not reattached; the callback reads
            // mViewmodel at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOrderImage((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewmodelPendingTask((ObservableArrayList<Task>) object, fieldId);
            case 2 :
                return onChangeViewmodelPendingEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOrderImage(ObservableField<Drawable> ViewmodelOrderImage, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true lets the base class queue a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPendingTask(ObservableArrayList<Task> ViewmodelPendingTask, int fieldId) {
        // Bit 0x2 for the list, picked up only by mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPendingEmpty(ObservableBoolean ViewmodelPendingEmpty, int fieldId) {
        // Bit 0x4 for the empty flag, picked up only by mask 0x1c.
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
        // Copying and clearing under the lock keeps changes that arrive during the view updates
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewmodelPendingEmptyObservable = null;
        android.graphics.drawable.Drawable viewmodelPendingEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg = null;
        ObservableArrayList<Task> viewmodelPendingTask = null;
        ObservableField<Drawable> viewmodelOrderImage = null;
        Drawable viewmodelOrderImageGet = null;
        int viewmodelPendingEmptyViewGONEViewVISIBLE = 0;
        com.garretro.main.module.home.task.TasksViewModel viewmodel = mViewmodel;
        boolean viewmodelPendingEmpty = false;

        // 0x1f covers bits 0x1 to 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = 0x1 | 0x8 | 0x10 selects the image path, so a list change (0x2) alone
                // does not touch the button image.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.orderImage
                            viewmodelOrderImage = viewmodel.getOrderImage();
                        }
                    // Moves the slot 0 listener to the current observable, or drops it when there
                    // is none.
                    updateRegistration(0, viewmodelOrderImage);

                        // With no observable, or one holding null, the button gets a null
                        // drawable.
                        if (viewmodelOrderImage != null) {
                            viewmodelOrderImageGet = viewmodelOrderImage.get();
                        }
                }


                // 0x1a = 0x2 | 0x8 | 0x10 selects the list path.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.pendingTask
                            viewmodelPendingTask = viewmodel.getPendingTask();
                        }
                    updateRegistration(1, viewmodelPendingTask);
                }


                // 0x1c = 0x4 | 0x8 | 0x10 selects the empty-flag path.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.pendingEmpty
                            viewmodelPendingEmptyObservable = viewmodel.getPendingEmpty();
                        }
                    updateRegistration(2, viewmodelPendingEmptyObservable);

                        // A missing observable leaves the flag false, so the button and list stay
                        // visible.
                        if (viewmodelPendingEmptyObservable != null) {
                            viewmodelPendingEmpty = viewmodelPendingEmptyObservable.get();
                        }


                        if ((dirtyFlags & 0x1cL) != 0) {
                            if(viewmodelPendingEmpty) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewmodel.pendingEmpty ? View.GONE : View.VISIBLE
                        viewmodelPendingEmptyViewGONEViewVISIBLE = ((viewmodelPendingEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewmodel.pendingEmpty ? R.drawable.img_home_nothing_bg : R.drawable.drawable_transpanrent
                        viewmodelPendingEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg = ((viewmodelPendingEmpty) ? (getDrawableFromResource(mboundView0, R.drawable.img_home_nothing_bg)) : (getDrawableFromResource(mboundView0, R.drawable.drawable_transpanrent)));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.fabOrder, viewmodelOrderImageGet);
        }
        // Only a full invalidation sets 0x10, so the listener is attached after construction and
        // not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabOrder.setOnClickListener(mCallback5);
        }
        // Example: pendingEmpty true gives the button and the list GONE, the root background
        // img_home_nothing_bg and setEmpty(true) on the include. false gives both VISIBLE and a
        // transparent background.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.fabOrder.setVisibility(viewmodelPendingEmptyViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.mboundView0, viewmodelPendingEmptyBooleanBackgroundDrawableDrawableTpRtAndBackgroundDrawableImgHomeNothingBg);
            this.mboundView01.setEmpty(viewmodelPendingEmpty);
            this.pendingRv.setVisibility(viewmodelPendingEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only on the 0x1a path; viewmodelPendingTask may be null.
            com.garretro.base.binding.CommonBindingAdapter.setItems(this.pendingRv, viewmodelPendingTask);
        }
        // Flushes the include's pending bindings after setEmpty has marked them.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.garretro.main.module.home.task.TasksViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no view model set, a click does nothing.
        if (viewmodelJavaLangObjectNull) {



            viewmodel.clickOrderTask();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.orderImage
        flag 1 (0x2L): viewmodel.pendingTask
        flag 2 (0x4L): viewmodel.pendingEmpty
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidate all
        flags 5-8 (0x20L-0x100L): branches of viewmodel.pendingEmpty
    flag mapping end*/
}
