// Stands in for the camera SDK's planar parallax model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class PlanarParallaxModel extends RenderModel {
    public PlanarParallaxModel(String name) {
        super(name);
    }
}
