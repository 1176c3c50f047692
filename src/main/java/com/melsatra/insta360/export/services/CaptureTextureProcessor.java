/*
 * Renders each decoded frame of an export through a panorama renderer, acting as the editor's
 * texture filter. The constructor resolves the input source and, for videos, a gyro stabilizer
 * decoder. init, run with a current EGL context before any filter call, asks the callback for a
 * configured renderer and points it at the target framebuffer, the crop offsets and a texture
 * matching the input's metadata. filter then swaps in each frame's texture id, applies the gyro
 * matrix when stabilization is on, interpolates the camera from the request's key frames at the
 * frame time, and draws. deinit releases the renderer only after a completed init.
 */
package com.melsatra.insta360.export.services;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.arplayer.GyroStabilizerDecoder;
import com.melsatra.arveditor.filter.TextureFilter;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.animation.FrameAnimation.AnimationState;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.postprocessing.IPostProcessingComponent;
import org.rajawali3d.postprocessing.passes.RenderPass;

public class CaptureTextureProcessor implements TextureFilter {
    private static final String TAG = "FCTextureProcessor";
    private Insta360PanoRenderer mRenderer;
    private CaptureRequest mCaptureRequest;
    private boolean mInited;
    private Context mContext;
    private ISource mSource;
    private GyroStabilizerDecoder mGyroDecoder;
    private List<AnimationState> mAnimationStates;
    private Callback mCallback;
    /**
     * Implemented by CaptureTask; supplies the sizes and offsets that init applies and builds the
     * renderer.
     */
    public interface Callback{
        int getFboWidth();
        int getFboHeight();
        int getViewportWidth();
        int getViewportHeight();
        int getViewportOffsetX();
        int getViewportOffsetY();
        Insta360PanoRenderer getRenderer(ISource source, boolean gyroApplied);
    }
    public CaptureTextureProcessor(Context context, CaptureRequest captureRequest,Callback callback) {
        mCaptureRequest = captureRequest;
        mContext = context;
        mCallback = callback;
        // applyTransformation reads the first and last entries of this list as the time bounds, so
        // it must hold at least one state, ordered by time.
        mAnimationStates = mCaptureRequest.getAnimationStates();
        mSource = SourceFactory.create(mCaptureRequest.getInput());
        // Only video sources get a gyro decoder; for any other source it stays null and
        // gyroApplied is false.
        if (mSource.getType() == SOURCE_TYPE.VIDEO) {
            mGyroDecoder = new GyroStabilizerDecoder(mCaptureRequest.getInput());
            Log.i("gyro","apply:"+mGyroDecoder.isDefaultApplyed());

        }
    }

    @Override
    public int init(int textureWidth, int textureHeight, boolean oesTexture, int target, boolean yRotated) {

        // Uses whichever EGL context is current on the calling thread; the surface-created,
        // size-changed and first-frame calls below all go through its GL object.
        EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();

        boolean gyroApplied = mGyroDecoder!=null?mGyroDecoder.isDefaultApplyed():false;
        mRenderer = mCallback.getRenderer(mSource, gyroApplied);
        mRenderer.getPostProcessingManager().setTargetFb(target);
        mRenderer.onResume();
        mRenderer.onRenderSurfaceCreated(null, (GL10) context.getGL(), -1, -1);
        mRenderer.onRenderSurfaceSizeChanged((GL10) context.getGL(), mCallback.getViewportWidth(), mCallback.getViewportHeight());

        com.melsatra.nativeutils.Log.i(TAG, " target:" + target);

        // The texture source takes the input's width and height from its metadata, plus its
        // stitching offset and the OES flag, and replaces the renderer's texture so that filter
        // can later just swap its id.
        TextureSource textureSource = (TextureSource) SourceFactory.createSourceFromTexture(ARMetadataRetriever.getInstance().getARMetadata(mSource.getData().toString(), mSource.getType()).getWidth(),
                ARMetadataRetriever.getInstance().getARMetadata(mSource.getData().toString(), mSource.getType()).getHeight());
        textureSource.updateOffset(ARMetadataRetriever.getInstance().getOffset(mSource.getData().toString(), mSource.getType()));
        textureSource.setIsOESTexture(oesTexture);
        mRenderer.setTextureDirty(textureSource);

        List<IPostProcessingComponent> components = mRenderer.getPostProcessingManager().getComponents();
        // Only the last post-processing component receives the yRotated flag, and when that
        // component is a RenderPass the model is also drawn back-sided to match.
        IPostProcessingComponent component = components.get(components.size() - 1);
        component.setRotated(yRotated);
        if (component instanceof RenderPass) {
            mRenderer.getRenderModel().setBackSided(yRotated);
        }

        com.melsatra.nativeutils.Log.i(TAG, " yRotated:" + yRotated);
        int viewportOffsetX = mCallback.getViewportOffsetX();
        int viewportOffsetY = mCallback.getViewportOffsetY();
        mRenderer.getPostProcessingManager().setTargetFbOffsetX(viewportOffsetX);
        mRenderer.getPostProcessingManager().setTargetFbOffsetY(viewportOffsetY);

        // One frame is drawn during init, after sizes, offsets and the texture are all set.
        mRenderer.onRenderFrame((GL10) context.getGL());

        mInited = true;
        // Culling and depth testing are switched off after every draw, here and in filter, so the
        // GL state handed back to the editor is the same each time.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    @Override
    public int filter(Frame frame) {

        EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        // Reuses the texture object created in init and only swaps its id, so init must have run
        // first or mRenderer is null.
        mRenderer.getTextureHolder().getTexture().setTextureId(frame.textureId);
        if (mGyroDecoder != null && mGyroDecoder.isDefaultApplyed()) {
            // The gyro matrix is looked up by the raw frame time; when the decoder returns null
            // the previous post matrix, initially the request's own, stays in place.
            float[] data = mGyroDecoder.getMatrix(frame.rawPtsMs, true);
            if (data!=null){
                Matrix4 matrix4 = getMatrix(data);
                Log.i("xym","matrix4:"+matrix4+" framePtsUs:"+frame.rawPtsMs);
                mRenderer.getRenderModel().setPostMatrix(matrix4);
            }
        }
        // The frame time is divided by 1000 before being matched against key frame times.
        calculate((frame.ptsUs / 1000));
        mRenderer.onRenderFrame((GL10) context.getGL());

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    // converts the gyro matrix into the renderer's coordinate system
    private static Matrix4 getMatrix(float[] data) {
        if (data == null) {
            new Matrix4();
        }
        Matrix4 matrix4 = new Matrix4(data);
        matrix4.transpose();
        Matrix4 tempMattix = new Matrix4(
                new float[]{
                        1f, 1f, -1f, 1f,
                        1f, 1f, -1f, 1f,
                        -1f, -1f, 1f, 1f,
                        1f, 1f, 1f, 1f});
        matrix4.dotMultiply(tempMattix);
        return matrix4;
    }

    @Override
    public void deinit() {
        // Tears down only after a completed init; mRenderer is then null, so filter must not run
        // again until a new init.
        if (mInited && mRenderer != null) {
            mRenderer.onPause();
            mRenderer.onDestroy();
            mRenderer.onRenderSurfaceDestroyed(null);
            mRenderer = null;
        }
        mInited = false;
    }


    /**
     * Applies the interpolated field of view, camera Z distance and model orientation, plus the
     * orientations of layers 0 and 1, to the renderer's model.
     */
    public synchronized void calculate(long time) {

        final RenderModel renderModel = mRenderer.getRenderModel();
        final AnimationState state = applyTransformation(time);

        renderModel.getCamera().setFieldOfView(state.getFov());
        renderModel.getCamera().setZ(state.getZDistance());
        renderModel.setOrientation(state.getOrientation());
        renderModel.getLayerAt(0).setOrientation(state.getLayer0Quaternion());
        renderModel.getLayerAt(1).setOrientation(state.getLayer1Quaternion());
    }

    // picks the key frames around the given time and interpolates between them
    private AnimationState applyTransformation(long time) {
        AnimationState from = null;
        AnimationState to = null;
        // Before the first key frame or at or after the last one, from and to are the same state;
        // timeDelta is then 0 and interpolation 1, so that key frame is used unchanged.
        if (time < mAnimationStates.get(0).getTime()) {
            from = mAnimationStates.get(0);
            to = mAnimationStates.get(0);
        } else if (time >= mAnimationStates.get(mAnimationStates.size() - 1).getTime()) {
            from = mAnimationStates.get(mAnimationStates.size() - 1);
            to = mAnimationStates.get(mAnimationStates.size() - 1);
        } else {
            // Finds the pair whose interval contains the time, e.g. key frames at 1000 and 3000
            // with time 1500 give interpolation (1500 - 1000) / 2000 = 0.25.
            for (int i = 0; i < mAnimationStates.size() - 1; i++) {
                if ((time >= mAnimationStates.get(i).getTime()) && (time < mAnimationStates.get(i + 1).getTime())) {
                    from = mAnimationStates.get(i);
                    to = mAnimationStates.get(i + 1);
                }
            }
        }

        if (from != null && to != null) {
            final double timeDelta = to.getTime() - from.getTime();

            double interpolation = 0;

            if (timeDelta == 0) {
                interpolation = 1;
            } else {
                double interval = time - from.getTime();
                interpolation = (interval) / timeDelta;
            }

            final AnimationState state = mixAnimationState(from, to, interpolation);
            return state;
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * If either state lacks an orientation quaternion, fov, Z distance and the x and y axis angles
     * are interpolated linearly; otherwise fov and Z are linear and the orientation is slerped,
     * e.g. fov from 90 to 110 at 0.25 gives 95.
     */
    public AnimationState mixAnimationState(AnimationState from, AnimationState to, double interpolation) {
        if (from.getOrientation() == null || to.getOrientation() == null) {
            final double fov = from.getFov() + (to.getFov() - from.getFov()) * interpolation;
            final double z = from.getZDistance() + (to.getZDistance() - from.getZDistance()) * interpolation;
            final double xAxisAngle = from.getXAxisAngle() + (to.getXAxisAngle() - from.getXAxisAngle()) * interpolation;
            final double yAxisAngle = from.getYAxisAngle() + (to.getYAxisAngle() - from.getYAxisAngle()) * interpolation;
            return new AnimationState(fov, z, xAxisAngle, yAxisAngle, 0);
        } else {
            final double fov = from.getFov() + (to.getFov() - from.getFov()) * interpolation;
            final double z = from.getZDistance() + (to.getZDistance() - from.getZDistance()) * interpolation;
            final Quaternion quaternion = Quaternion.slerpAndCreate(from.getOrientation(), to.getOrientation(), interpolation);
            // Layer quaternions are slerped only when from has layer 0, so to must then carry both
            // layer quaternions as well.
            if (from.getLayer0Quaternion() != null) {
                final Quaternion quaternion0 = Quaternion.slerpAndCreate(from.getLayer0Quaternion(), to.getLayer0Quaternion(), interpolation);
                final Quaternion quaternion1 = Quaternion.slerpAndCreate(from.getLayer1Quaternion(), to.getLayer1Quaternion(), interpolation);
                return new AnimationState(fov, z, quaternion, quaternion0, quaternion1, 0);

            } else {
                return new AnimationState(fov, z, quaternion, 0);
            }
        }
    }

}
