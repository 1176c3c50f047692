// Stands in for the camera SDK's shader planar stitched model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class ShaderPlanarStitchModel extends RenderModel {
    public ShaderPlanarStitchModel(String name) {
        super(name);
    }
}
