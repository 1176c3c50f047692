/*
 * Runs the elastic ease-in on doubled input over the first half, scaled by 0.5. The second half
 * runs a damped oscillation that is shifted up so it ends near 1.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class ElasticEaseInOut implements Interpolator, Serializable {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.5) {
            input *= 2;
            return (float) (0.5 * Math.sin(20.420352248333657 * input) * Math.pow(2, 10 * (input - 1)));
        }
        // Remaps 0.5..1 onto 0..1. At input 1 the 2^(-10) envelope is tiny, so the result is close
        // to 0.5·2 = 1.
        input = input * 2 - 1;
        return (float) (0.5 * (Math.sin(-20.420352248333657 * (input + 1)) * Math.pow(2, -10 * input) + 2));
    }
}
