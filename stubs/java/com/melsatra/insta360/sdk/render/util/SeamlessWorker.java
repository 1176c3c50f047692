// Stands in for the camera SDK's seamless stitcher (a renderer stand-in: never usable, so the plain lens path runs).
package com.melsatra.insta360.sdk.render.util;

import com.melsatra.insta360.arutils.source.ImageSource;

public class SeamlessWorker {
    private boolean mEnabled;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void init(int width, int height, String offset) {
    }

    public void setImageSource(ImageSource source) {
    }

    public boolean canUseSeamless() {
        return false;
    }

    public float[] leftMap(float u, float v) {
        return new float[]{u, v};
    }

    public float[] rightMap(float u, float v) {
        return new float[]{u, v};
    }

    public float[] leftAlphaMap(float u, float v) {
        return new float[]{1};
    }
}
