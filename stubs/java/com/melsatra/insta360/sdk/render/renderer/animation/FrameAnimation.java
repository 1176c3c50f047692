// Stands in for the camera SDK's frame animation (only its state type is used).
package com.melsatra.insta360.sdk.render.renderer.animation;

import java.io.Serializable;

public class FrameAnimation {
    public static class AnimationState implements Serializable {
    }
}
