/*
 * Returns sin(π/2·(t−1)) + 1, which is 0 at t = 0 and 1 at t = 1, with a slow start.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class SineEaseIn implements Interpolator, Serializable {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI / 2 * (input - 1)) + 1;
    }
}
