// Stands in for the Rajawali fork's panorama surface view (a renderer stand-in: holds the renderer, draws nothing).
package org.rajawali3d.surface;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RajawaliSurfaceView extends SurfaceView {
    private double mFrameRate;
    private int mRenderMode;
    private GLSurfaceView.Renderer mRenderer;

    public RajawaliSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getFrameRate() { return mFrameRate; }
    public void setFrameRate(double frameRate) { mFrameRate = frameRate; }
    public int getRenderMode() { return mRenderMode; }
    public void setRenderMode(int renderMode) { mRenderMode = renderMode; }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;
    }
}
