// Stands in for the camera SDK's renderer base (a renderer stand-in; Insta360PanoRenderer holds its members).
package com.melsatra.insta360.sdk.render.renderer;

import android.opengl.GLSurfaceView;

public abstract class BasePanoRenderer implements GLSurfaceView.Renderer {
}
