// Stands in for the camera SDK's log (writes to android.util.Log).
package com.melsatra.insta360.arutils.utils;

public class Insta360Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
