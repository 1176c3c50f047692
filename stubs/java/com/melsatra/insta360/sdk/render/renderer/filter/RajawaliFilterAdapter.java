// Stands in for the camera SDK's GPUImage filter pass (a renderer stand-in: filters nothing).
package com.melsatra.insta360.sdk.render.renderer.filter;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;

public class RajawaliFilterAdapter extends Insta360PanoRenderer.StandInPass {
    public RajawaliFilterAdapter(Insta360PanoRenderer renderer, GPUImageFilter filter) {
    }
}
