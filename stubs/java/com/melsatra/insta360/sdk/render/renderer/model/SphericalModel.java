// Stands in for the camera SDK's spherical model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class SphericalModel extends SphericalRenderModel {
    public SphericalModel(String name) {
        super(name);
    }
}
