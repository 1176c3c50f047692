/*
 * Connects the pop_wind_out edit fields to a WindOutPop without writing any values into the views.
 * The only binding work is attaching afterTextChanged watchers, each of which calls back into
 * _internalCallbackAfterTextChanged with its own source id. setPop sets bit 0x1 and requests a
 * rebind, but executeBindings acts only on the invalidate bit 0x2, so the new pop takes effect the
 * next time a field is edited. The pop has no observable fields, so onFieldChange always returns
 * false.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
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
import com.garretro.task.popwindows.WindOutPop;

/**
 * Binds the pop variable to the three edit fields: each field's afterTextChanged calls the pop's
 * matching change handler (name 1, wind speed 2, pm2.5 3).
 */
public class PopWindOutBindingImpl extends PopWindOutBinding implements com.garretro.task.generated.callback.AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Cancel and confirm carry no expressions; they are indexed by id only so the constructor can
     * pass them to the parent class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final TextViewBindingAdapter.AfterTextChanged mCallback3;

    static {
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public PopWindOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, name 1, wind 2, pm2.5 3, cancel 4 and confirm 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopWindOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit fields are passed in the parent's order, etName, etPm25, etWind, so slot 3
        // becomes etPm25 and slot 2 becomes etWind.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etName.setTag(null);
        this.etWind.setTag(null);
        this.etPm25.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 given here must match the cases in the switch of
        // _internalCallbackAfterTextChanged.
        mCallback1 = new com.garretro.task.generated.callback.AfterTextChanged(this, 1);
        mCallback2 = new com.garretro.task.generated.callback.AfterTextChanged(this, 2);
        mCallback3 = new com.garretro.task.generated.callback.AfterTextChanged(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing discards a pending 0x1 bit, which changes nothing
            // because no view update depends on it.
            mDirtyFlags = 0x2L;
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
        if (BR.pop == variableId) {
            setPop((WindOutPop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPop(@Nullable WindOutPop pop) {
        this.mPop = pop;
        synchronized (this) {
            // The rebind this requests runs executeBindings with only 0x1 set, which touches no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved zero observable slots, so nothing is ever registered that could
        // report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watchers are installed once, on a full invalidate; they read mPop when they fire.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback1, (android.databinding.InverseBindingListener) null);
            // Each field gets only an after-change callback; the before-change, on-change and
            // inverse listener slots are null.
            TextViewBindingAdapter.setTextWatcher(this.etWind, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback2, (android.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etPm25, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback3, (android.databinding.InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        WindOutPop pop = mPop;
        // Edits made before any pop is set are dropped, and the Editable argument is never passed
        // to the handlers.
        if (pop == null) {
            return;
        }
        // A source id outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                pop.nameChange();
                break;
            case 2:
                pop.speedChange();
                break;
            case 3:
                pop.pm25Change();
                break;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
