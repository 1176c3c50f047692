// Stands in for the camera SDK's crystal-ball effect strategy.
package com.melsatra.insta360.sdk.render.renderer.strategy;

public class MagicBallStrategy extends BaseRenderEffectStrategy {
    public MagicBallStrategy() {
    }

    public MagicBallStrategy(double fov, double distance) {
        mNormalFov = fov;
        mNormalDistance = distance;
    }
}
