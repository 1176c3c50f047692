// Stands in for the camera SDK's stitched spherical model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class SphericalStitchModel extends SphericalRenderModel {
    public SphericalStitchModel(String name) {
        super(name);
    }
}
