// Stands in for the camera SDK's little-planet effect strategy.
package com.melsatra.insta360.sdk.render.renderer.strategy;

public class LittleStarStrategy extends BaseRenderEffectStrategy {
    public LittleStarStrategy() {
    }

    public LittleStarStrategy(double fov, double distance, int a, int b, int c) {
        mNormalFov = fov;
        mNormalDistance = distance;
    }
}
