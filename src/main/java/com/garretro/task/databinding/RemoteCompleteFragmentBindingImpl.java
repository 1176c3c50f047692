/*
 * Keeps the remote-complete fragment's views in step with its RemoteCompleteVM: a character-count
 * label and an after-text-changed hook on the edit field. Changes reach executeBindings through
 * three bits in mDirtyFlags: 0x1 when the VM's textCount fires, 0x2 when setVm replaces the VM,
 * and 0x4 for the first full pass. setVm and invalidateAll call requestRebind themselves. A
 * textCount change only sets its bit and returns true from onFieldChange. Edits flow the other way
 * through mCallback1, which looks up the current VM each time it fires.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.generated.callback.AfterTextChanged;
import com.garretro.task.module.details.remote.RemoteCompleteVM;

public class RemoteCompleteFragmentBindingImpl extends RemoteCompleteFragmentBinding implements AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set. The constructor's invalidateAll then reduces this to 0x4, so the first
     * pass both installs the text watcher and computes the counter.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    static {
        // Only btn_commit is resolved by id, into slot 3. Slots 0 (root), 1 (etContent) and 2
        // (tvCount) are read by the casts below without an entry here.
        sViewsWithIds.put(R.id.btn_commit, 3);
    }

    public RemoteCompleteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RemoteCompleteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-field count: local field 0 is the VM's textCount, which
        // executeBindings registers.
        super(bindingComponent, root, 1, (TextView) bindings[3], (EditText) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etContent.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackAfterTextChanged. That method
        // ignores it because this is the only callback.
        mCallback1 = new AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value for BR.vm that is not a RemoteCompleteVM throws ClassCastException. Other
            // ids return false and store nothing.
            setVm((RemoteCompleteVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable RemoteCompleteVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Setting only the VM bit is enough, because the 0x7 mask in executeBindings then
            // re-reads textCount from the new VM and moves the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTextCount(ObservableInt VmTextCount, int fieldId) {
        // Reacts only to whole-object notifications (BR._all). Any other fieldId returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt vmTextCount = null;
        int vmTextCountGet = 0;
        String vmTextCountJavaLangString100 = null;
        RemoteCompleteVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmTextCount = vm.getTextCount();
            }
            // Registers textCount as local field 0, or drops the old registration when it is null.
            // Later value changes therefore arrive in onFieldChange case 0.
            updateRegistration(0, vmTextCount);
            if (vmTextCount != null) {
                vmTextCountGet = vmTextCount.get();
            }
            // For example, textCount 37 gives "37/100". With no VM or no textCount the value stays
            // 0, giving "0/100".
            vmTextCountJavaLangString100 = (vmTextCountGet) + ("/100");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on the initial pass. Later VM swaps need no new
            // watcher because the callback reads mVm when it fires.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, vmTextCountJavaLangString100);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // The VM is read at event time, and edits made while it is null are dropped. The VM
        // receives both the EditText and its Editable.
        RemoteCompleteVM vm = mVm;
        if ((vm) != (null)) {
            vm.afterTextChanged(etContent, callbackArg_0);
        }
    }
}
