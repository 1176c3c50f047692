/*
 * Reads the screen size and density from the context's display metrics.
 */
package com.garretro.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen size in pixels, e.g. "1080*1920". */
    public static String getDisplayString(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dip at density 2.75
        // gives 27.5 + 0.5 = 28 rather than 27.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
