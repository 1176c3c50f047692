// Stands in for the camera SDK's mesh base (a renderer stand-in: texture-coordinate arrays, no extra GL buffers).
package com.melsatra.insta360.sdk.render.ext3d.geometry;

import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;

public abstract class MeshObject extends Object3D {
    protected static final boolean DEBUG = false;
    protected int segmentsW;
    protected int segmentsH;
    protected float[] leftTexCoords;
    protected float[] rightTexCoords;
    protected float[] blendAlphas;
    protected Matrix4 mVPMatrix = new Matrix4();

    public MeshObject(int detail, int cachePath) {
        segmentsW = detail * 2;
        segmentsH = detail;
        int n = (segmentsW + 1) * (segmentsH + 1);
        leftTexCoords = new float[n * 2];
        rightTexCoords = new float[n * 2];
        blendAlphas = new float[n * 2];
    }

    protected abstract void updateUVs();

    protected void createExtraBuffers() {
    }

    protected void updateExtraBuffers() {
    }
}
