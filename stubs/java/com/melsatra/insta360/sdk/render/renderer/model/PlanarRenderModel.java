// Stands in for the camera SDK's planar render model base.
package com.melsatra.insta360.sdk.render.renderer.model;

import org.rajawali3d.math.Matrix4;

public class PlanarRenderModel extends RenderModel {
    protected float mWidth;
    protected float mHeight;
    protected Matrix4 mPreRotation = new Matrix4();
    protected Matrix4 mPostRotation = new Matrix4();

    public PlanarRenderModel(String name, float focusDistance) {
        super(name);
        mWidth = focusDistance * 2;
        mHeight = focusDistance;
    }
}
