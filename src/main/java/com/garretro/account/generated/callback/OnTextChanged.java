/*
 * Turns the binding adapter's onTextChanged callback into a call on one shared Listener. It puts
 * the mSourceId set at construction first, then passes the text and the three ints through
 * unchanged, so one handler can serve several text views.
 */
package com.garretro.account.generated.callback;

import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Adapts the binding adapter's onTextChanged callback to one shared Listener, tagging each call
 * with mSourceId.
 */
public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // mListener is not null-checked, so a null listener fails here on the first text change.
        this.mListener._internalCallbackOnTextChanged(this.mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
