/*
 * Maps animation progress t to t³ − t·sin(πt), which dips below zero early and returns 1 at t = 1.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class BackEaseIn implements Interpolator, Serializable {
    @Override
    public float getInterpolation(float input) {
        return (float) ((double) (input * input * input) - (double) input * Math.sin(Math.PI * (double) input));
    }
}
