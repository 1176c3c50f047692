// Stands in for the QR library's CodeUtils; only its scan result callback is used.
package com.evan.qrlibrary.zxing.ui;

import android.graphics.Bitmap;

public class CodeUtils {
    /** Hears what the scanner read: the frame and the decoded text, or that a code could not be read. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    private CodeUtils() {
    }
}
