// Stands in for the camera SDK's single-screen layout (a renderer stand-in: it lays out nothing).
package com.melsatra.insta360.sdk.render.renderer.screen;

public class SingleScreen {
    public void onSizeChanged(int width, int height) {
    }
}
