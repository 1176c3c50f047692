/*
 * Passes a view's focus changes on to one shared Listener, adding the fixed mSourceId given at
 * construction so the listener can tell which view changed. The view and the focus flag are
 * forwarded unchanged.
 */
package com.garretro.account.generated.callback;

/**
 * Forwards focus changes to one shared Listener along with mSourceId.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        // mListener is not null-checked, so a null listener fails here on the first focus change.
        this.mListener._internalCallbackOnFocusChange(this.mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
