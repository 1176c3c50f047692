/*
 * Turns a data-binding after-text-changed callback into a call on a shared Listener. Each call
 * carries the fixed source id given at construction, so one listener can serve many bound text
 * fields.
 */
package com.garretro.task.generated.callback;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    /**
     * Passed back unchanged with every callback so the listener can tell which binding fired.
     */
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable s) {
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId , s);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable s);
    }
}
