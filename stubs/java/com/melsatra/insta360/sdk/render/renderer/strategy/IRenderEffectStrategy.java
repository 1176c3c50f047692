// Stands in for the camera SDK's render effect strategy.
package com.melsatra.insta360.sdk.render.renderer.strategy;

public interface IRenderEffectStrategy {
}
