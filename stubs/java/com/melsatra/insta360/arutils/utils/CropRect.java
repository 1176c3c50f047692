// Stands in for the camera SDK's crop rectangle (data type).
package com.melsatra.insta360.arutils.utils;

import java.io.Serializable;

public class CropRect implements Serializable {
    public int left, top, right, bottom;

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
