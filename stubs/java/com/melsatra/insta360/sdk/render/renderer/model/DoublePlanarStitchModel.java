// Stands in for the camera SDK's double planar stitched model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class DoublePlanarStitchModel extends RenderModel {
    public DoublePlanarStitchModel(String name) {
        super(name);
    }
}
