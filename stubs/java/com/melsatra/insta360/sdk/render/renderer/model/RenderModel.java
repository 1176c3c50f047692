// Stands in for the camera SDK's render model (a renderer stand-in: a camera and layers, no meshes).
package com.melsatra.insta360.sdk.render.renderer.model;

import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerManager;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.Matrix4;

public abstract class RenderModel extends Object3D {
    private final Camera mCamera = new Camera();
    private final Object3D[] mLayers = {new Object3D(), new Object3D()};
    private final StickerManager mStickerManager = new StickerManager();
    private Matrix4 mPreMatrix = new Matrix4();
    private Matrix4 mPostMatrix = new Matrix4();

    public RenderModel(String name) {
        setName(name);
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Object3D getLayerAt(int index) {
        return mLayers[index];
    }

    public StickerManager getStickerManager() {
        return mStickerManager;
    }

    public Matrix4 getPreMatrix() {
        return mPreMatrix;
    }

    public void setPreMatrix(Matrix4 preMatrix) {
        mPreMatrix = preMatrix;
    }

    public Matrix4 getPostMatrix() {
        return mPostMatrix;
    }

    public void setPostMatrix(Matrix4 postMatrix) {
        mPostMatrix = postMatrix;
    }
}
