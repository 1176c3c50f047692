// Stands in for the camera SDK's planar model.
package com.melsatra.insta360.sdk.render.renderer.model;

public class PlanarModel extends RenderModel {
    public PlanarModel(String name, float width, float height) {
        super(name);
    }
}
