// Stands in for the camera SDK's native KCF tracker (native layer stand-in: it never finds the target).
package com.melsatra.algorithm;

import android.graphics.Rect;

public class KCFTracker {
    public static class TrackerImage {
        public int width;
        public int height;
        public byte[] data;
    }

    public void init(TrackerImage image, Rect rect) {
    }

    public boolean update(TrackerImage image, Rect rect) {
        return false;
    }

    public void deinit() {
    }
}
