// Stands in for the camera SDK's menu focus listener.
package com.melsatra.insta360.sdk.render.renderer.menu;

public interface OnFoucsLinstener {
    void onFoucs(MenuPlane plane);

    void onLostFoucs(MenuPlane plane);
}
