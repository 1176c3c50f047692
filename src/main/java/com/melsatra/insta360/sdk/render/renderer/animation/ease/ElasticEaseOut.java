/*
 * Adds 1 to a sine at a fixed frequency damped by 2^(−10t), so the output rings around 1 and
 * settles there.
 */
package com.melsatra.insta360.sdk.render.renderer.animation.ease;

import android.view.animation.Interpolator;

import java.io.Serializable;

public class ElasticEaseOut implements Interpolator, Serializable {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.sin(-20.420352248333657 * (input + 1)) * Math.pow(2, -10 * input) + 1);
    }
}
