// Stands in for the camera SDK's controller base (a renderer stand-in: holds its layers and update type).
package com.melsatra.insta360.sdk.render.controller;

import org.rajawali3d.ATransformable3D;

public class PanoramaController {
    protected boolean enabled;
    protected int updateType;
    private ATransformable3D[] mHolders;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHolders(ATransformable3D... holders) {
        mHolders = holders;
    }

    public ATransformable3D[] getHolders() {
        return mHolders;
    }

    public ATransformable3D getHolder(int index) {
        return mHolders == null || index >= mHolders.length ? null : mHolders[index];
    }

    public boolean matchesUpdateType(int type) {
        return (updateType & type) != 0;
    }

    public void onUpdate(int type, Object... args) {
    }

    public void destroy() {
        mHolders = null;
    }
}
