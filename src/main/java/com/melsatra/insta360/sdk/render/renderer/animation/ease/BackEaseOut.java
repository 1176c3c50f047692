/*
 * Reverses the back-ease-in curve as 1 − f(1 − t), so the output overshoots above 1 midway. For
 * example, t = 0.5 gives 1.375.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class BackEaseOut implements Interpolator, Serializable {

    @Override
    public float getInterpolation(float input) {
        input = 1 - input;
        return (float) (1.0 - ((double) (input * input * input) - (double) input * Math.sin(Math.PI * (double) input)));
    }
}
