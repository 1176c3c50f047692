/*
 * Computes 0.5·(1 − cos(πt)), rising from 0 to 1 with a slow start and end. For example, t = 0.5
 * gives 0.5.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class SineEaseInOut implements Interpolator, Serializable {

    @Override
    public float getInterpolation(float input) {
        return (float) (0.5 * (1.0 - Math.cos(Math.PI * (double) input)));
    }
}
