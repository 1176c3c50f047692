/*
 * Splits progress at 0.5: the first half runs the back-ease-in curve on doubled input, scaled into
 * 0..0.5, and the second half mirrors it up to 1.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class BackEaseInOut implements Interpolator, Serializable {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5) {
            input *= 2;
            return (float) (0.5 * ((double) (input * input * input) - (double) input * Math.sin(Math.PI * (double) input)));
        }
        // Mirrors the input so that 0.5 maps to 1 and 1 maps to 0. For example, input 1 gives 0.5
        // + 0.5·(1 − 0) = 1.
        input = 1 - (input * 2 - 1);
        return (float) (0.5 + 0.5 * (1.0 - ((double) (input * input * input) - (double) input * Math.sin(Math.PI * (double) input))));
    }
}
