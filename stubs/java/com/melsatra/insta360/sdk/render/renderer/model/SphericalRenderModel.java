// Stands in for the camera SDK's spherical render model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class SphericalRenderModel extends RenderModel {
    public SphericalRenderModel(String name) {
        super(name);
    }
}
