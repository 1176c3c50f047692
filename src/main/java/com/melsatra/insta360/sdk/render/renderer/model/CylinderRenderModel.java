/*
 * Shows a texture source on a partial cylinder whose size follows the source's aspect ratio.
 * initModel reads width and height either from a TextureSource or from AR metadata looked up by
 * the source's data string and type. It then sizes one PartialCylinder from that ratio and the arc
 * ratio, turns it about Y by half the missing arc and lifts it. initMaterial builds a plain and a
 * converted material that share one vertex shader, and both push the current texture matrix when
 * their parameters are applied.
 */
package com.melsatra.insta360.sdk.render.renderer.model;

import android.util.Log;

import com.melsatra.insta360.arutils.metadata.ARMetadata;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.sdk.R;
import com.melsatra.insta360.sdk.render.ext3d.geometry.PartialCylinder;
import com.melsatra.insta360.sdk.render.ext3d.shader.TextureMatrixMaterial;
import com.melsatra.insta360.sdk.render.renderer.BasePanoRenderer;
import com.melsatra.insta360.sdk.render.util.ShaderConverter;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.util.RawShaderLoader;

/**
 * 圆柱面呈现模型
 */
public class CylinderRenderModel extends SphericalStitchModel {

    private float radius = 400;
    private float offsetY = 0;
    /**
     * Fraction of a full circle the arc covers; it also divides 100 to give the slice count.
     */
    private float arcRatio;

    /**
     * @param arcRatio 弧长占周长的比例
     * @param radius   圆柱体的半径
     * @param offsetY  基于正中心的从实体Y轴方向上移的距离
     */
    public CylinderRenderModel(String modelName, float arcRatio, float radius, float offsetY) {
        super(modelName);
        this.arcRatio = arcRatio;
        this.radius = radius;
        this.offsetY = offsetY;
    }


    @Override
    public void initModel(BasePanoRenderer renderer, ISource surface) {
        // Any Throwable here is printed and swallowed, so the method returns normally even if no
        // child was added.
        try {
            float textureRate;
            if (surface instanceof TextureSource) {
                // Aspect ratio is width over height. The division is in float, so a zero height
                // yields infinity or NaN rather than an exception.
                textureRate = ((TextureSource) surface).getWidth() * 1.0f / ((TextureSource) surface).getHeight();
            } else {
                // 查看surface类型
                ARMetadata metadata = ARMetadataRetriever.getInstance().getARMetadata(surface.getData().toString(), surface.getType());
                textureRate = metadata.getWidth() * 1.0f / metadata.getHeight();
            }
            Log.i("eeeeee", "textureRate:" + textureRate);

            // 圆柱体弧长的半径（粗略的直接把radius作为键）
            float arcRadius = radius;
            // Example: ratio 2, radius 400 and arcRatio 0.5 give 2π/2·400·1.02 ≈ 1281.8, which
            // makes an arc height of about 640.9.
            float perimeter = 2 * (float) Math.PI / textureRate * arcRadius * 1.02f;
            float arcHeight = perimeter * arcRatio;
            mObjects = new Object3D[1];
            // 弧长半径,分片数,高度,弧长占周长的比例
            PartialCylinder partialCylinder = new PartialCylinder(radius, (int) (100 / arcRatio), arcHeight, arcRatio);
            mObjects[0] = partialCylinder;
            Log.i("eeeeee", "height:" + arcHeight);
            // Marked transparent before being turned and placed. With arcRatio 0.5 the turn below
            // is -90° about Y and the lift is arcHeight/2 above offsetY.
            mObjects[0].setTransparent(true);
            // 按比例旋转中心轴
            mObjects[0].rotate(Vector3.Axis.Y, -360 * (1 - arcRatio) / 2);
            // 位置修正，居中铺开
            mObjects[0].setY(offsetY + (arcHeight / 2f));
            addChildByTag("cylinder", mObjects[0]);

            mObjects[0].setBackSided(mBackSided);
            mObjects[0].setDoubleSided(mDoubleSided);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initMaterial(String modelName, ISource surface) {
        // Each array holds one material, matching the single cylinder in mObjects.
        mNormalMaterials = new Material[1];
        mConvertedMaterials = new Material[1];

        VertexShader vertexShader = new VertexShader(
                R.raw.simple_vertex_shader);
        // Needs-build is off so Rajawali uses the shader source as loaded instead of generating
        // its own.
        vertexShader.setNeedsBuild(false);

        String frag = RawShaderLoader.fetch(R.raw.simple_fragment_shader);
        // Reads mTexture on every parameter upload, so a texture set later is picked up; while it
        // is null the uniform is left unset.
        TextureMatrixMaterial normalMaterial = new TextureMatrixMaterial(frag) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (CylinderRenderModel.this.mTexture != null) {
                    setUniformMatrix4fv("uTextureMatrix", CylinderRenderModel.this.mTexture.getTextureMatrix().getFloatValues());
                }
            }
        };
        normalMaterial.setNeedsBuild(false);
        // Converted variant of the same fragment source, used for the second material.
        String convertedRag = ShaderConverter.convert(frag);
        TextureMatrixMaterial hevcMaterial = new TextureMatrixMaterial(convertedRag) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (CylinderRenderModel.this.mTexture != null) {
                    setUniformMatrix4fv("uTextureMatrix", CylinderRenderModel.this.mTexture.getTextureMatrix().getFloatValues());
                }
            }
        };
        hevcMaterial.setNeedsBuild(false);

        Material material1 = new Material(modelName, vertexShader,
                normalMaterial);
        // Color influence 0 keeps the material color from tinting the sampled texture.
        material1.setColorInfluence(0);
        mNormalMaterials[0] = material1;

        Material material2 = new Material(modelName, vertexShader,
                hevcMaterial);
        material2.setColorInfluence(0);
        mConvertedMaterials[0] = material2;
    }

}
