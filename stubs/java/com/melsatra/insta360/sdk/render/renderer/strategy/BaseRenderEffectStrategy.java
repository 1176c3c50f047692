// Stands in for the camera SDK's base effect strategy (field of view and distance).
package com.melsatra.insta360.sdk.render.renderer.strategy;

import org.rajawali3d.math.Quaternion;

public class BaseRenderEffectStrategy implements IRenderEffectStrategy {
    protected double mNormalFov;
    protected double mNormalDistance;

    public BaseRenderEffectStrategy() {
        initParams();
    }

    protected void initParams() {
    }

    public Quaternion changeDefaultOrientation(Quaternion orientation) {
        return orientation;
    }
}
