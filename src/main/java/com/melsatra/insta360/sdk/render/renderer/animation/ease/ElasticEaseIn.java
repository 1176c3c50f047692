/*
 * Multiplies a sine at a fixed frequency by a 2^(10(t−1)) envelope, so the output stays near 0
 * until t nears 1.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class ElasticEaseIn implements Interpolator, Serializable {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.sin(20.420352248333657 * input) * Math.pow(2, 10 * (input - 1)));
    }
}
