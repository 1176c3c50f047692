// Stands in for the camera SDK's fragment shader that takes a texture matrix uniform.
package com.melsatra.insta360.sdk.render.ext3d.shader;

import org.rajawali3d.materials.shaders.FragmentShader;

public class TextureMatrixMaterial extends FragmentShader {
    public TextureMatrixMaterial(String fragment) {
        super(fragment);
    }
}
