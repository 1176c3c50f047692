/*
 * Lays three equal planes side by side along X and gives each one its own pair of materials driven
 * by a shared set of uniforms. initModel reads the inherited mWidth and mHeight at the moment it
 * runs and uses them for every plane. For each of the three slots, initMaterial builds a plain and
 * a converted fragment shader. Each shader uploads the plane size, a fixed 180° Z rotation, the
 * model's pre- and post-rotation matrices and, when present, the texture matrix.
 */
package com.melsatra.insta360.sdk.render.renderer.model;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.sdk.R;
import com.melsatra.insta360.sdk.render.renderer.BasePanoRenderer;
import com.melsatra.insta360.sdk.render.util.ShaderConverter;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.shaders.FragmentShader;
import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.util.RawShaderLoader;

/**
 * 三块平面水平拼接的循环模型
 */
public class PlanarLoopModel extends PlanarRenderModel {

    // 水平方向的分片
    protected int widthSegments = 100;
    // 竖直方向的分片
    protected int heightSegments = 50;

    /**
     * Keeps the default 100 by 50 segmentation.
     */
    public PlanarLoopModel(String modelName, float foucsDis) {
        super(modelName, foucsDis);
    }

    /**
     * Segment counts are assigned after super returns; initModel reads them when it builds the
     * planes.
     */
    public PlanarLoopModel(String modelName, float foucsDis, int widthSegments, int heightSegments) {
        super(modelName, foucsDis);

        this.widthSegments = widthSegments;
        this.heightSegments = heightSegments;
    }

    @Override
    public void initModel(BasePanoRenderer renderer, ISource surface) {
        // Planes sit at x = -mWidth, 0 and +mWidth, so their edges touch; a width of 400 gives
        // centers at -400, 0 and 400. No transparency or sidedness is set here.
        mObjects = new Object3D[3];
        for (int i = 0; i < mObjects.length; i++) {
            mObjects[i] = new Plane(mWidth, mHeight, widthSegments, heightSegments);
            mObjects[i].setX((i - 1) * mWidth);
            addChildByTag("plane", mObjects[i]);
        }
    }

    @Override
    public void initMaterial(final String modelName, ISource surface) {
        // Three materials per array, one for each plane slot.
        mNormalMaterials = new Material[3];
        mConvertedMaterials = new Material[3];

        for (int i = 0; i < 3; i++) {
            // A fresh matrix for each slot, captured by both shaders of that slot. It is rotated
            // 180° about Z and passed as uRotMat.
            final Matrix4 textureRotationMat = new Matrix4();
            textureRotationMat.rotate(Vector3.Z, 180);

            VertexShader vertexShaderFragment = new VertexShader(
                    R.raw.simple_vertex_shader);
            // The source is fetched again on each pass of the loop.
            String frag = RawShaderLoader.fetch(R.raw.planar_image_fragment_shader);
            FragmentShader normalMaterial = new FragmentShader(frag) {
                @Override
                public void applyParams() {
                    // Size and rotation uniforms are read from the model on every upload, so later
                    // changes to mWidth, mHeight, mPreRotation or mPostRotation reach the shader
                    // the next time parameters are applied.
                    super.applyParams();
                    setUniform1f("uWidth", PlanarLoopModel.this.mWidth);
                    setUniform1f("uHeight", PlanarLoopModel.this.mHeight);
                    setUniformMatrix4fv("uRotMat",
                            textureRotationMat.getFloatValues());
                    // 预旋转矩阵
                    setUniformMatrix4fv("uPreRotation",
                            PlanarLoopModel.this.mPreRotation.getFloatValues());
                    // 后旋转矩阵
                    setUniformMatrix4fv("uPostRotation",
                            PlanarLoopModel.this.mPostRotation.getFloatValues());
                    if (PlanarLoopModel.this.mTexture != null) {
                        setUniformMatrix4fv("uTextureMatrix", PlanarLoopModel.this.mTexture.getTextureMatrix().getFloatValues());
                    }
                }
            };

            // Converted variant with the same uniform set as the plain shader.
            String convertedRag = ShaderConverter.convert(frag);
            FragmentShader hevcMaterial = new FragmentShader(convertedRag) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    setUniform1f("uWidth", PlanarLoopModel.this.mWidth);
                    setUniform1f("uHeight", PlanarLoopModel.this.mHeight);
                    setUniformMatrix4fv("uRotMat",
                            textureRotationMat.getFloatValues());
                    // 预旋转矩阵
                    setUniformMatrix4fv("uPreRotation",
                            PlanarLoopModel.this.mPreRotation.getFloatValues());
                    // 后旋转矩阵
                    setUniformMatrix4fv("uPostRotation",
                            PlanarLoopModel.this.mPostRotation.getFloatValues());
                    if (PlanarLoopModel.this.mTexture != null) {
                        setUniformMatrix4fv("uTextureMatrix", PlanarLoopModel.this.mTexture.getTextureMatrix().getFloatValues());
                    }
                }

            };
            // Needs-build is off for all three shaders so the loaded sources are used as they are.
            vertexShaderFragment.setNeedsBuild(false);
            normalMaterial.setNeedsBuild(false);
            hevcMaterial.setNeedsBuild(false);

            Material material1 = new Material(modelName, vertexShaderFragment,
                    normalMaterial);
            // Color influence 0 leaves only the texture in the output.
            material1.setColorInfluence(0);
            mNormalMaterials[i] = material1;

            Material material2 = new Material(modelName, vertexShaderFragment,
                    hevcMaterial);
            material2.setColorInfluence(0);
            mConvertedMaterials[i] = material2;
        }

    }


}
