/*
 * Shows short toasts, one at a time.
 */
package com.garretro.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    /**
     * Holds the last toast, so the next message cancels it instead of queueing behind it.
     */
    private static Toast toast;

    public static void showMessage(Context context, @StringRes int message) {
        if (context != null) {
            showMessage(context, context.getString(message));
        }
    }

    /** Shows the text in one reused toast; empty text shows nothing. */
    public static void showMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Using the application context keeps the static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
