/*
 * Binds the task detail screen to a TaskDetailVM. It shows or hides the order and process-record
 * sections, sets the record panel's bottom padding, switches the expand text and arrow icon,
 * labels the next button and sends two clicks back to the view model. Four observables read from
 * the view model (record count, order-empty flag, expand flag and button text) are registered as
 * local fields 0 to 3. Each change to one of them, and each call to setVm or invalidateAll, sets a
 * bit in mDirtyFlags; requestRebind later runs executeBindings, which recomputes and applies only
 * the view groups whose bits are set. Clicks reach _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.base.widgets.common.KeyValueLayout;
import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.generated.callback.OnClickListener;
import com.garretro.task.module.details.TaskDetailVM;

/**
 * Implements the click callback interface so both listeners built in the constructor can call back
 * into this instance with their own source id.
 */
public class TaskDetailFragmentBindingImpl extends TaskDetailFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by android id rather than by binding tag, mapped to their slot in the
        // bindings array; slots 11 to 24 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 11);
        sViewsWithIds.put(R.id.kv_user_name, 12);
        sViewsWithIds.put(R.id.kv_user_telephone, 13);
        sViewsWithIds.put(R.id.tv_location_key, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.kv_user_plan_time, 17);
        sViewsWithIds.put(R.id.kv_user_remark, 18);
        sViewsWithIds.put(R.id.ll_task, 19);
        sViewsWithIds.put(R.id.kv_task_number, 20);
        sViewsWithIds.put(R.id.kv_task_type, 21);
        sViewsWithIds.put(R.id.kv_task_status, 22);
        sViewsWithIds.put(R.id.tv_task_product, 23);
        sViewsWithIds.put(R.id.kv_task_time, 24);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 record count changed, 0x2 order-empty flag changed, 0x4 expand flag changed, 0x8 button
     * text changed, 0x10 view model replaced, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    /**
     * Source id 2, attached to btnNext, leads to vm.clickNext().
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Source id 1, attached to kvTaskProductType, leads to vm.clickProduct().
     */
    @Nullable
    private final View.OnClickListener mCallback8;

    public TaskDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array gets 25 slots, one more than the highest index (24) in sViewsWithIds;
        // mapBindings fills it by walking the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TaskDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[10]
            , (ImageView) bindings[16]
            , (KeyValueLayout) bindings[20]
            , (RelativeLayout) bindings[1]
            , (KeyValueLayout) bindings[22]
            , (KeyValueLayout) bindings[24]
            , (KeyValueLayout) bindings[21]
            , (KeyValueLayout) bindings[12]
            , (KeyValueLayout) bindings[17]
            , (KeyValueLayout) bindings[18]
            , (KeyValueLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[23]
            );
        // The binding tags only served to locate these views during mapping, so they are cleared
        // once each view is held in a field.
        this.btnNext.setTag(null);
        this.kvTaskProductType.setTag(null);
        this.llOrderMsg.setTag(null);
        this.llProcessRecord.setTag(null);
        this.llRecordBottom.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvOrder.setTag(null);
        this.tvRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on.
        mCallback8 = new OnClickListener(this, 1);
        // Schedules the first bind with only the full-rebind bit, which is also what attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests (0x3f, 0x31, 0x32, 0x34,
                // 0x38 and 0x20), so every view group is recomputed; it is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a TaskDetailVM fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((TaskDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TaskDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of every group mask except the listener one. A new view model therefore
            // re-reads and re-registers all four observables but leaves the click listeners in
            // place, which works because the callbacks read mVm only when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 record count, 1
        // order-empty flag, 2 expand flag, 3 button text. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordSize((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmOrderMsgEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsExpandRecord((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmBtnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordSize(ObservableInt VmRecordSize, int fieldId) {
        // The observable wrappers report value changes with BR._all; any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderMsgEmpty(ObservableBoolean VmOrderMsgEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsExpandRecord(ObservableBoolean VmIsExpandRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBtnText(ObservableField<String> VmBtnText, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRecordSizeGet = 0;
        boolean vmRecordSizeInt0 = false;
        boolean vmRecordSizeInt1 = false;
        int vmOrderMsgEmptyVmNotOrderVISIBLEVISIBLE = 0;
        boolean vmOrderMsgEmptyBoolean0 = false;
        ObservableInt vmRecordSize = null;
        String vmBtnTextGet = null;
        ObservableBoolean vmIsExpandRecord = null;
        int vmRecordSizeInt1VISIBLEVISIBLE = 0;
        String vmIsExpandRecordMboundView6AndroidStringCollapseRegistrationRecordMboundView6AndroidStringViewMoreRegistrationRecords = null;
        ObservableField<String> vmBtnText = null;
        ObservableBoolean vmOrderMsgEmpty = null;
        boolean vmIsExpandRecordBoolean0 = false;
        int vmRecordSizeInt0VISIBLEVmRecordSizeInt1VISIBLEVISIBLE = 0;
        Drawable vmIsExpandRecordVmRecordSizeInt0GetDrawableMboundView7AndroidDrawableIconFewerGetDrawableMboundView7AndroidDrawableIconUnfold = null;
        float vmRecordSizeInt0RidLlProcessRecordGetResourcesGetDimensionVmRecordSizeInt1RidLlProcessRecordGetResourcesGetDimension18 = 0;
        TaskDetailVM vm = mVm;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Record-count group: runs when the count changed (0x1), the view model was replaced
            // (0x10) or everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.recordSize
                        vmRecordSize = vm.getRecordSize();
                    }
                    // Ties the count observable held by the current vm to local field 0 so its
                    // later changes reach onFieldChange; with a null vm no observable is
                    // registered and the count reads as 0.
                    updateRegistration(0, vmRecordSize);

                    if (vmRecordSize != null) {
                        // read vm.recordSize.get()
                        vmRecordSizeGet = vmRecordSize.get();
                    }
                    // read recordSize.get() > 0
                    vmRecordSizeInt0 = vmRecordSizeGet > 0;
                    // read recordSize.get() > 1
                    vmRecordSizeInt1 = vmRecordSizeGet > 1;

                    if ((dirtyFlags & 0x31L) != 0) {
                        if(vmRecordSizeInt0){
                                    dirtyFlags |= 0x2000L;
                        }
                        else {
                                    dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        if(vmRecordSizeInt1){
                                    dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x8000L;
                        }
                        else {
                                    dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x4000L;
                        }
                    }
                // read recordSize.get() > 0 ? View.VISIBLE : View.GONE
                vmRecordSizeInt0VISIBLEVmRecordSizeInt1VISIBLEVISIBLE = ((vmRecordSizeInt0) ? (View.VISIBLE) : (View.GONE));
                // read recordSize.get() > 1 ? View.VISIBLE : View.GONE
                vmRecordSizeInt1VISIBLEVISIBLE = ((vmRecordSizeInt1) ? (View.VISIBLE) : (View.GONE));

                    // read ll_process_record.getResources().getDimension(recordSize.get() > 1 ? R.dimen.record_padding_0 : R.dimen.record_padding_18)
                    vmRecordSizeInt0RidLlProcessRecordGetResourcesGetDimensionVmRecordSizeInt1RidLlProcessRecordGetResourcesGetDimension18 = this.llProcessRecord.getResources().getDimension(((vmRecordSizeInt1) ? (R.dimen.record_padding_0) : (R.dimen.record_padding_18)));
            }
            // Order group: a null vm or null observable reads as false, which shows the order
            // section; it is hidden only when orderMsgEmpty holds true.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.orderMsgEmpty
                        vmOrderMsgEmpty = vm.getOrderMsgEmpty();
                    }
                    updateRegistration(1, vmOrderMsgEmpty);

                    if (vmOrderMsgEmpty != null) {
                        // read orderMsgEmpty.get()
                        vmOrderMsgEmptyBoolean0 = vmOrderMsgEmpty.get();
                    }

                    if ((dirtyFlags & 0x32L) != 0) {
                        if(vmOrderMsgEmptyBoolean0){
                                    dirtyFlags |= 0x200L;
                        }
                        else {
                                    dirtyFlags |= 0x100L;
                        }
                    }
                // read !orderMsgEmpty.get() ? View.VISIBLE : View.GONE
                vmOrderMsgEmptyVmNotOrderVISIBLEVISIBLE = ((!vmOrderMsgEmptyBoolean0) ? (View.VISIBLE) : (View.GONE));
            }
            // Expand group: false, including a null vm, selects the view-more text and
            // icon_unfold; true selects the collapse text and icon_fewer. The string and the
            // drawable are resolved through the resources of mboundView6 and mboundView7 at bind
            // time.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.isExpandRecord
                        vmIsExpandRecord = vm.isExpandRecord();
                    }
                    updateRegistration(2, vmIsExpandRecord);

                    if (vmIsExpandRecord != null) {
                        // read isExpandRecord.get()
                        vmIsExpandRecordBoolean0 = vmIsExpandRecord.get();
                    }

                    if ((dirtyFlags & 0x34L) != 0) {
                        if(vmIsExpandRecordBoolean0){
                                    dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x20000L;
                        }
                        else {
                                    dirtyFlags |= 0x400L;
                                        dirtyFlags |= 0x10000L;
                        }
                    }
                if(vmIsExpandRecordBoolean0) {
                        // read isExpandRecord.get() ? @string/collapse_registration_record : @string/view_more_registration_records
                        vmIsExpandRecordMboundView6AndroidStringCollapseRegistrationRecordMboundView6AndroidStringViewMoreRegistrationRecords = mboundView6.getResources().getString(R.string.collapse_registration_record);
                }
                else {
                        // read isExpandRecord.get() ? @string/collapse_registration_record : @string/view_more_registration_records
                        vmIsExpandRecordMboundView6AndroidStringCollapseRegistrationRecordMboundView6AndroidStringViewMoreRegistrationRecords = mboundView6.getResources().getString(R.string.view_more_registration_records);
                }
                // read isExpandRecord.get() ? @drawable/icon_fewer : @drawable/icon_unfold
                vmIsExpandRecordVmRecordSizeInt0GetDrawableMboundView7AndroidDrawableIconFewerGetDrawableMboundView7AndroidDrawableIconUnfold = getDrawableFromResource(mboundView7, ((vmIsExpandRecordBoolean0) ? (R.drawable.icon_fewer) : (R.drawable.icon_unfold)));
            }
            // Button-text group: a null vm or observable leaves the text null, and it is passed to
            // setText as it is.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.btnText
                        vmBtnText = vm.getBtnText();
                    }
                    updateRegistration(3, vmBtnText);

                    if (vmBtnText != null) {
                        // read vm.btnText.get()
                        vmBtnTextGet = vmBtnText.get();
                    }
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.btnNext, vmBtnTextGet);
        }
        // Only a full invalidation attaches the listeners; they hold no view model, so replacing
        // vm does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNext.setOnClickListener(mCallback9);
            this.kvTaskProductType.setOnClickListener(mCallback8);
        }
        // llOrderMsg and tvOrder receive the same visibility value.
        if ((dirtyFlags & 0x32L) != 0) {

            this.llOrderMsg.setVisibility(vmOrderMsgEmptyVmNotOrderVISIBLEVISIBLE);
            this.tvOrder.setVisibility(vmOrderMsgEmptyVmNotOrderVISIBLEVISIBLE);
        }
        // Worked cases: count 0 hides the record section and tvRecord, with padding
        // record_padding_18. Count 1 shows them but hides llRecordBottom and mboundView4, still
        // with record_padding_18. Count 3 shows everything, with record_padding_0.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.llProcessRecord, vmRecordSizeInt0RidLlProcessRecordGetResourcesGetDimensionVmRecordSizeInt1RidLlProcessRecordGetResourcesGetDimension18);
            this.llProcessRecord.setVisibility(vmRecordSizeInt0VISIBLEVmRecordSizeInt1VISIBLEVISIBLE);
            this.llRecordBottom.setVisibility(vmRecordSizeInt1VISIBLEVISIBLE);
            this.mboundView4.setVisibility(vmRecordSizeInt1VISIBLEVISIBLE);
            this.tvRecord.setVisibility(vmRecordSizeInt0VISIBLEVmRecordSizeInt1VISIBLEVISIBLE);
        }
        // Text and icon switch together because both come from the same expand flag.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vmIsExpandRecordMboundView6AndroidStringCollapseRegistrationRecordMboundView6AndroidStringViewMoreRegistrationRecords);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmIsExpandRecordVmRecordSizeInt0GetDrawableMboundView7AndroidDrawableIconFewerGetDrawableMboundView7AndroidDrawableIconUnfold);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for the
        // product row, 2 for the next button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                TaskDetailVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // With no view model set, the click is dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickProduct();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                TaskDetailVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickNext();
                }
                break;
            }
        }
    }
}
