// Stands in for the camera SDK's native-utils log (writes to android.util.Log).
package com.melsatra.nativeutils;

public class Log {
    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void w(String tag, String msg) { android.util.Log.w(tag, msg); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
