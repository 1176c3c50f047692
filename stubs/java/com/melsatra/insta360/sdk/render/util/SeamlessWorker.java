// Stands in for the camera SDK's seamless stitcher (a renderer stand-in: never usable, so the plain lens path runs).
package com.melsatra.insta360.sdk.render.util;

public class SeamlessWorker {
    private boolean mEnabled;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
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
