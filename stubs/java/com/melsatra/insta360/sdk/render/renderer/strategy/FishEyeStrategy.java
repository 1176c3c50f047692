// Stands in for the camera SDK's fisheye effect strategy.
package com.melsatra.insta360.sdk.render.renderer.strategy;

public class FishEyeStrategy extends BaseRenderEffectStrategy {
    public FishEyeStrategy() {
    }

    public FishEyeStrategy(double fov, double distance) {
        mNormalFov = fov;
        mNormalDistance = distance;
    }
}
