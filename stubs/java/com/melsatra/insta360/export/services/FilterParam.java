// Stands in for the camera SDK's export filter parameter.
package com.melsatra.insta360.export.services;

import android.content.Context;

import com.melsatra.android.gpuimage.GPUImageFilter;

import java.io.Serializable;

public class FilterParam implements Serializable {
    public static FilterParam create(GPUImageFilter filter) {
        return new FilterParam();
    }

    public GPUImageFilter createFilter(Context context) {
        return new GPUImageFilter();
    }
}
