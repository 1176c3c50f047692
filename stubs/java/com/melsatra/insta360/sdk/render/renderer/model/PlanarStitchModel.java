// Stands in for the camera SDK's planar stitched model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class PlanarStitchModel extends RenderModel {
    public PlanarStitchModel(String name) {
        super(name);
    }
}
