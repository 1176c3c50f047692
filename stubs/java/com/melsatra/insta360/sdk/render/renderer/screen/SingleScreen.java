// Stands in for the camera SDK's single-screen layout.
package com.melsatra.insta360.sdk.render.renderer.screen;

public class SingleScreen {
    private int mWidth;
    private int mHeight;

    public void onSizeChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
