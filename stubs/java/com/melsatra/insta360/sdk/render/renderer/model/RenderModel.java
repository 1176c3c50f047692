// Stands in for the camera SDK's render model (a renderer stand-in: a camera and layers, no meshes).
package com.melsatra.insta360.sdk.render.renderer.model;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.sdk.render.renderer.BasePanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerManager;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.StreamingTexture;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

import java.util.Stack;

public abstract class RenderModel extends Object3D {
    private final Camera mCamera = new Camera();
    private final Object3D[] mLayers = {new Object3D(), new Object3D()};
    private final StickerManager mStickerManager = new StickerManager();
    private Matrix4 mPreMatrix = new Matrix4();
    private Matrix4 mPostMatrix = new Matrix4();
    protected Object3D[] mObjects;
    protected boolean mBackSided;
    protected boolean mDoubleSided;
    protected Material[] mNormalMaterials;
    protected Material[] mConvertedMaterials;
    protected StreamingTexture mTexture;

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

    public void initModel(BasePanoRenderer renderer, ISource source) {
    }

    public void initMaterial(String modelName, ISource source) {
    }

    /** Builds the model again for a new source: materials first, then the meshes that use them. */
    public void updateModel(BasePanoRenderer renderer, ISource source) {
        if (mObjects != null) for (Object3D object : mObjects) removeChild(object);
        initMaterial(getName(), source);
        initModel(renderer, source);
    }

    public void addChildByTag(String tag, Object3D child) {
        child.setName(tag);
        addChild(child);
    }

    /** The renderer stand-in projects nothing, so no point is found. */
    public Stack<Vector3> screenPointTo3D(double x, double y, int[] viewport) {
        return new Stack<>();
    }
}
