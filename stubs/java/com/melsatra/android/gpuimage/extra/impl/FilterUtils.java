// Stands in for the camera SDK's file filter lookup (a renderer stand-in: a plain filter).
package com.melsatra.android.gpuimage.extra.impl;

import android.content.Context;

import com.melsatra.android.gpuimage.GPUImageFilter;

public class FilterUtils {
    public static GPUImageFilter getFiltersByFile(Context context, String path) {
        return new GPUImageFilter();
    }
}
