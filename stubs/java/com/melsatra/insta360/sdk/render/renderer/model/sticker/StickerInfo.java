// Stands in for the camera SDK's sticker description (data type).
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import java.io.Serializable;

import org.rajawali3d.math.vector.Vector3;

public class StickerInfo implements Serializable {
    private final int resid;
    private final double angle;
    private final float rotation;
    private final boolean logoMode;

    public StickerInfo(int resid, double angle, float rotation, boolean logoMode) {
        this.resid = resid;
        this.angle = angle;
        this.rotation = rotation;
        this.logoMode = logoMode;
    }

    public int getResid() { return resid; }
    public String getFile() { return null; }
    public double getAngle() { return angle; }
    public Vector3 getCenter() { return Vector3.NEG_Y; }
    public float getRotation() { return rotation; }
    public float getAlpha() { return 1f; }
    public boolean isLogoMode() { return logoMode; }
}
