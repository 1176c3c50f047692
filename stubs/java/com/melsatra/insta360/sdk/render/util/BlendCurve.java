// Stands in for the camera SDK's blend curve (smoothstep).
package com.melsatra.insta360.sdk.render.util;

public class BlendCurve {
    public static float apply(float t) {
        return t * t * (3 - 2 * t);
    }
}
