/*
 * Shows a texture source on one flat plane sized from a base size, a scale and the source's aspect
 * ratio. initModel finds the ratio from a TextureSource or from AR metadata, builds a 100 by 50
 * segment plane, marks it transparent and moves it to offsetY. initMaterial sets up a plain and a
 * converted material over the same vertex shader, both feeding the texture matrix at parameter
 * time. The inherited object and material arrays each hold exactly one entry.
 */
package com.melsatra.insta360.sdk.render.renderer.model;

import android.util.Log;

import com.melsatra.insta360.arutils.metadata.ARMetadata;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.sdk.R;
import com.melsatra.insta360.sdk.render.ext3d.shader.TextureMatrixMaterial;
import com.melsatra.insta360.sdk.render.renderer.BasePanoRenderer;
import com.melsatra.insta360.sdk.render.util.ShaderConverter;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.util.RawShaderLoader;

/**
 * 普通的平面视频呈现模型
 *
 */
public class PerPlanarRenderModel extends SphericalStitchModel {

    private float baseSize = 400f;
    private float offsetY = 0f;
    /**
     * Multiplier on baseSize that gives the plane width.
     */
    private float scale;

    public PerPlanarRenderModel(String modelName, float scale, float baseSize, float offsetY) {
        super(modelName);
        this.scale = scale;
        this.baseSize = baseSize;
        this.offsetY = offsetY;
    }

    @Override
    public void initModel(BasePanoRenderer renderer, ISource surface) {
        // Any Throwable is printed and swallowed, and the method then returns with no plane added.
        try {
            float textureRate;
            if (surface instanceof TextureSource) {
                textureRate = ((TextureSource) surface).getWidth() * 1.0f / ((TextureSource) surface).getHeight();
            } else {
                // 查看surface类型
                ARMetadata metadata = ARMetadataRetriever.getInstance().getARMetadata(surface.getData().toString(), surface.getType());
                textureRate = metadata.getWidth() * 1.0f / metadata.getHeight();
            }
            Log.i("eeeeee", "textureRate:" + textureRate);
            // Example: baseSize 400, scale 1.5 and ratio 16/9 give a width of 600 and a height of
            // 337.5.
            float width = baseSize * scale;
            float height = width / textureRate;
            mObjects = new Object3D[1];
            Plane partialPlane =
                    new Plane(width, height, 100, 50);
            mObjects[0] = partialPlane;
            Log.i("eeeeee", "height:" + height);
            mObjects[0].setTransparent(true);
            // 位置修正
            mObjects[0].setY(offsetY);
            addChildByTag("plane", mObjects[0]);

            mObjects[0].setBackSided(mBackSided);
            mObjects[0].setDoubleSided(mDoubleSided);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initMaterial(String modelName, ISource surface) {
        // One material per array, matching the single plane.
        mNormalMaterials = new Material[1];
        mConvertedMaterials = new Material[1];

        VertexShader vertexShader = new VertexShader(
                R.raw.simple_vertex_shader);
        // Shader sources are used as loaded rather than generated by Rajawali.
        vertexShader.setNeedsBuild(false);

        String frag = RawShaderLoader.fetch(R.raw.simple_fragment_shader);
        // The texture matrix is re-sent on each parameter upload, and only when mTexture exists.
        TextureMatrixMaterial normalMaterial = new TextureMatrixMaterial(frag) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (PerPlanarRenderModel.this.mTexture != null) {
                    setUniformMatrix4fv("uTextureMatrix", PerPlanarRenderModel.this.mTexture.getTextureMatrix().getFloatValues());
                }
            }
        };
        normalMaterial.setNeedsBuild(false);
        // Second fragment shader built from the converted source; otherwise it is identical to the
        // first.
        String convertedRag = ShaderConverter.convert(frag);
        TextureMatrixMaterial hevcMaterial = new TextureMatrixMaterial(convertedRag) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (PerPlanarRenderModel.this.mTexture != null) {
                    setUniformMatrix4fv("uTextureMatrix", PerPlanarRenderModel.this.mTexture.getTextureMatrix().getFloatValues());
                }
            }
        };
        hevcMaterial.setNeedsBuild(false);

        Material material1 = new Material(modelName, vertexShader,
                normalMaterial);
        // Zero color influence, so the plane color does not mix into the texture.
        material1.setColorInfluence(0);
        mNormalMaterials[0] = material1;

        Material material2 = new Material(modelName, vertexShader,
                hevcMaterial);
        material2.setColorInfluence(0);
        mConvertedMaterials[0] = material2;
    }

}
