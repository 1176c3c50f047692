// Stands in for the camera SDK's menu selection listener.
package com.melsatra.insta360.sdk.render.renderer.menu;

public interface OnSelectedLinstener {
    void onSelected(MenuPlane plane);

    void onReselected(MenuPlane plane);

    void onUnselected(MenuPlane plane);
}
