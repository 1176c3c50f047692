/*
 * Wraps the Insta360 panorama renderer behind the host Renderer interface to draw a planar stitch
 * of an external texture on the current EGL context. The constructor only stores settings. init
 * must run on a thread with a current context; it builds the renderer and its texture source and
 * draws one priming frame. setTargetFb and render use that renderer, so they must follow init, and
 * deInit tears it down.
 */
package com.melsatra.arcompose.Insta360Renderer;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.arcompose.Renderer;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.model.ShaderPlanarStitchModel;
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.math.Matrix4;

public class PlanarStitchingRenderer implements Renderer {

    private static final String TAG = "PlanarStitchingRenderer";

    /**
     * Column-major texture-coordinate flip that maps v to 1 - v and keeps u, so v = 0.25 becomes
     * 0.75.
     */
    private static final Matrix4 REVERSE_UV = new Matrix4(new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f
    });

    private Insta360PanoRenderer mRenderer;

    private String mOffset;
    private int mWidth;
    private int mHeight;
    private Context mContext;

    private boolean mIsOESTexture;
    private boolean mInited;

    private boolean mRotated;

    public PlanarStitchingRenderer(Context context, String offset, int width, int height, boolean isOESTexture, boolean rotated) {
        mWidth = width;
        mHeight = height;
        mContext = context;
        mIsOESTexture = isOESTexture;
        mOffset = offset;
        mRotated = rotated;
        Log.i(TAG, "mOffset:" + mOffset + " mWidth:" + mWidth + " mHeight:" + mHeight + " mRotated:" + mRotated);
    }

    @Override
    public int init() {
        // Reuses the GL handle of the context current on this thread, so init must run on the GL
        // thread.
        GL10 oldGl10 = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();

        mRenderer = new Insta360PanoRenderer(mContext);
        mRenderer.init(new FishEyeStrategy(), null, new ShaderPlanarStitchModel(mRenderer.getId()), new SingleScreen());
        mRenderer.onResume();
        mRenderer.onRenderSurfaceCreated(null, oldGl10, -1, -1);
        mRenderer.onRenderSurfaceSizeChanged(oldGl10, mWidth, mHeight);
        // The source carries the frame size, the stitching offset string and the OES flag;
        // setTextureDirty hands it to the renderer before the first frame.
        TextureSource source = (TextureSource) SourceFactory.createSourceFromTexture(mWidth, mHeight);
        source.updateOffset(mOffset);
        source.setIsOESTexture(mIsOESTexture);
        mRenderer.setTextureDirty(source);
        mRenderer.onRenderFrame(oldGl10);
        // Face culling, depth testing and blending are left off after the pano draw, so later
        // drawing on the shared context does not inherit them.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
        mInited = true;
        return 0;
    }

    @Override
    public void deInit() {
        // Teardown runs only after init has completed; the context reference is dropped either
        // way.
        if (mInited && mRenderer != null) {
            mRenderer.onPause();
            mRenderer.onDestroy();
            mRenderer.onRenderSurfaceDestroyed(null);
            mRenderer = null;
        }
        mContext = null;
        mInited = false;
    }

    @Override
    public void setTargetFb(int fb) {
        // Throws if called before init, since mRenderer is only created there.
        mRenderer.getPostProcessingManager().setTargetFb(fb);
        Log.i(TAG, "setTargetFb:" + fb);
    }

    @Override
    public int render(int oes, float[] texMatrix, float[] postMatrix) {
        GL10 oldGl10 = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
        // A null postMatrix keeps whatever post matrix an earlier call set.
        if (postMatrix != null) {
            Matrix4 post = getMatrix(postMatrix);
            mRenderer.getRenderModel().setPostMatrix(post);
        }
        mRenderer.getTextureHolder().getTexture().setTextureId(oes);
        // REVERSE_UV is left-multiplied, so the vertical flip applies after the caller's texture
        // transform.
        mRenderer.getTextureHolder().getTexture().setTextureMatrix(
                new Matrix4(texMatrix).leftMultiply(REVERSE_UV));
        mRenderer.onRenderFrame(oldGl10);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
        return 0;
    }

    /**
     * Loads the 16 floats, transposes them, then multiplies entry by entry with a sign mask. The
     * mask negates the four entries that link z with x and y, which on the 3x3 part equals
     * mirroring the z axis on both sides.
     */
    private static Matrix4 getMatrix(float[] m) {
        Matrix4 matrix4 = new Matrix4(m);
        matrix4.transpose();
        matrix4.dotMultiply(new Matrix4(new float[]{
                1.0f, 1.0f, -1.0f, 1.0f,
                1.0f, 1.0f, -1.0f, 1.0f,
                -1.0f, -1.0f, 1.0f, 1.0f,
                1.0f, 1.0f, 1.0f, 1.0f
        }));
        return matrix4;
    }

}
