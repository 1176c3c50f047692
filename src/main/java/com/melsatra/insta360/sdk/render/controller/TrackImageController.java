/*
 * Keeps a screen region the user picked in view by tracking it frame by frame and turning the
 * panorama toward it. When the parent controller delivers an update of the matching type,
 * trackFrame renders the model scene at 1/scale size into an offscreen target, reads the pixels
 * back and feeds them to a KCF tracker. The first frame after initTrack or releaseTrack
 * initializes the tracker and stores the 3D direction of the picked region's center. Later frames
 * turn the tracker's box center into a direction and apply the rotation between the two directions
 * to each non-null holder. initTrack must supply both rectangles before anything is tracked, and
 * the tracker's own monitor guards all tracking state.
 */
package com.melsatra.insta360.sdk.render.controller;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.algorithm.KCFTracker;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.util.QuaternionUtils;

import java.util.Stack;

import org.rajawali3d.ATransformable3D;
import org.rajawali3d.materials.textures.TextureManager;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.renderer.RenderTarget;
import org.rajawali3d.scene.RajawaliScene;
import org.rajawali3d.util.ScreenGrab;

public class TrackImageController extends PanoramaController {

    public interface OnTrackImageCallback {
        void onTrackResult(Rect rect);

        void onFailed();
    }

    /**
     * Offscreen target sized frameRect/scale; it is recreated whenever that size changes and freed
     * in destroy.
     */
    RenderTarget renderTarget = null;
    KCFTracker tracker = new KCFTracker();
    Vector3 initDirection;
    Rect frameRect;
    Rect initRect;
    /**
     * True once tracker.init has run; releaseTracker clears it so the next frame initializes the
     * tracker again.
     */
    boolean tracking;
    boolean rollEnabled;
    /**
     * Divisor between frame coordinates and the tracker image: with 6, a 1920x960 frame is tracked
     * at 320x160.
     */
    int scale = 6;
    int retryTime = 1;
    /**
     * Failures left before onFailed fires; only releaseTrack and setRetryTime refill it to
     * retryTime, and a success does not.
     */
    int retriesLeft = retryTime;

    Insta360PanoRenderer renderer;
    RajawaliScene scene;

    OnTrackImageCallback callback;

    public TrackImageController(Insta360PanoRenderer renderer, OnTrackImageCallback callback) {
        super();
        this.renderer = renderer;
        this.callback = callback;
        this.scene = renderer.getRenderModelScene();
        // Selects which update type onUpdate passes on to trackFrame through matchesUpdateType.
        this.updateType = 2;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Replacing the rectangles drops the current tracker so the next frame starts a fresh init on
     * initRect; the remaining retry count is left as is.
     */
    public void initTrack(Rect frameRect, Rect initRect) {
        synchronized (tracker) {
            this.frameRect = frameRect;
            this.initRect = initRect;
            releaseTracker();
        }
    }

    /**
     * Clearing frameRect and initRect makes trackFrame return early until initTrack is called
     * again.
     */
    public void releaseTrack() {
        synchronized (tracker) {
            frameRect = null;
            initRect = null;
            retriesLeft = retryTime;
            releaseTracker();
        }
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Also refills the remaining retries to the new value.
     */
    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
        this.retriesLeft = retryTime;
    }

    public void setRollEnabled(boolean enabled) {
        this.rollEnabled = enabled;
    }

    @Override
    public void onUpdate(int type, Object... obj) {
        if (enabled && getHolders() != null) {
            if (matchesUpdateType(type)) {
                trackFrame();
            }
        }
    }

    private void trackFrame() {
        synchronized (tracker) {
            // Nothing is tracked until initTrack has set both rectangles.
            if (frameRect == null || initRect == null)
                return;
            try {
                // A new target size (frameRect or scale changed) invalidates both the GL target
                // and the tracker model, which was built on images of the old size.
                if (renderTarget == null || renderTarget.getWidth() != getTargetWidth() || renderTarget.getHeight() != getTargetHeight()) {
                    if (renderTarget != null) {
                        TextureManager.getInstance(renderer.getId()).taskReset(renderTarget.getTexture());
                        renderTarget.getTexture().shouldRecycle(true);
                        TextureManager.getInstance(renderer.getId()).taskRemove(renderTarget.getTexture());
                        renderTarget.deinit();
                    }
                    releaseTracker();
                    // The timestamp keeps the target's name distinct from earlier targets.
                    renderTarget = new RenderTarget(renderer.getId(), "fc_rt_" + System.currentTimeMillis(), getTargetWidth(), getTargetHeight());
                    renderTarget.createAndCatchException();
                }

                // render the scene downscaled into the offscreen target and read it back for the tracker
                GLES20.glViewport(0, 0, getTargetWidth(), getTargetHeight());
                // The render screen is told about the smaller size as well; the finally block
                // restores the default size.
                renderer.getRenderScreen().onSizeChanged(getTargetWidth(), getTargetHeight());
                scene.render(0, 0, renderTarget, null);
                // Binding the target's framebuffer makes the pixel read below come from the
                // offscreen image.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());
                KCFTracker.TrackerImage image = new KCFTracker.TrackerImage();

                image.width = getTargetWidth();
                image.height = getTargetHeight();
                image.data = ScreenGrab.getRGBPixelsFromBuffer(0, 0, image.width, image.height);
                if (!tracking) {
                    // Integer division maps the frame rect into tracker pixels: (600,300,900,600)
                    // at scale 6 becomes (100,50,150,100).
                    Rect init = new Rect(initRect.left / scale, initRect.top / scale, initRect.right / scale, initRect.bottom / scale);
                    tracker.init(image, init);
                    tracking = true;

                    // Direction of the picked center in the sphere's frame; each later rotation is
                    // measured from it.
                    initDirection = screenToDirection(initRect.centerX(), initRect.centerY());

                } else {
                    Rect deltaRect = new Rect();
                    boolean ret = tracker.update(image, deltaRect);
                    if (ret) {
                        // Scales the box back to frame coordinates, so (100,50,150,100) returns as
                        // (600,300,900,600).
                        deltaRect.left *= scale;
                        deltaRect.right *= scale;
                        deltaRect.top *= scale;
                        deltaRect.bottom *= scale;
                        Vector3 targetDirection = screenToDirection(deltaRect.centerX(), deltaRect.centerY());
                        // Rotation that carries the original direction onto the tracked one.
                        Quaternion quaternion = Quaternion.createFromRotationBetween(initDirection, targetDirection);
                        if(!rollEnabled) {
                            double[] eulerAngles = QuaternionUtils.quaternion2euler(quaternion);
                            // When roll is disabled, the rotation is rebuilt from two of its Euler
                            // angles with the third forced to zero.
                            quaternion = QuaternionUtils.angleQuaternion(eulerAngles[2], eulerAngles[0], 0);
                        }
                        applyOrientation(quaternion);
                        Log.i("TrackImageController", "success:" + retriesLeft);
                        if (callback != null) callback.onTrackResult(deltaRect);
                    } else {
                        // Post-decrement: with retriesLeft 1, one re-render and re-track is tried
                        // and retriesLeft becomes 0; the next failure reports onFailed. The
                        // recursive call re-enters the same monitor, which Java allows.
                        if (retriesLeft-- > 0) {
                            Log.i("TrackImageController", "retry time:" + retriesLeft);
                            trackFrame();
                        } else {
                            Log.i("TrackImageController", "failed:" + retriesLeft);
                            if (callback != null) callback.onFailed();
                        }
                    }

                }
            } catch (Throwable e) {
                // Any GL or tracker error is printed and dropped, so later updates still run.
                e.printStackTrace();
            } finally {
                // Always rebinds the default framebuffer and restores the viewport and screen
                // size, even after an error, so normal drawing does not stay on the small
                // offscreen target.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glViewport(0, 0, renderer.getDefaultViewportWidth(), renderer.getDefaultViewportHeight());
                renderer.getRenderScreen().onSizeChanged(renderer.getDefaultViewportWidth(), renderer.getDefaultViewportHeight());
            }
        }
    }

    private Vector3 screenToDirection(int x, int y) {
        // The viewport is the full frame, so x and y are frame pixel coordinates; the result is
        // null unless the model yields exactly two points, and the second one is used.
        Stack<Vector3> vector3s = renderer.getRenderModel().screenPointTo3D(x, y, new int[]{0, 0, frameRect.width(), frameRect.height()});
        if (vector3s != null && vector3s.size() == 2) {
            // Cloned so normalizing and rotating do not alter the point held in the returned
            // stack.
            Vector3 vector3 = vector3s.get(1).clone();
            vector3.normalize();
            vector3 = transformVector(vector3);
            return vector3;
        }
        return null;
    }

    public Vector3 transformVector(Vector3 vector3) {
        // Inverse of the sphere's parent matrix, mapping the direction into the sphere's own
        // frame; the argument is rotated in place and returned.
        Matrix4 worldTransformation = renderer.getRenderModel().getChildByName("sphere").getParentMatrix().clone().inverse();
        worldTransformation.rotateVector(vector3);
        vector3.normalize();
        return vector3;
    }

    private void applyOrientation(Quaternion quaternion) {
        ATransformable3D[] holders = getHolders();
        if (holders != null) {
            for (ATransformable3D holder : holders) {
                if (holder != null) {
                    holder.setOrientation(quaternion);
                }
            }
        }
    }

    public int getTargetWidth() {
        // Requires frameRect; integer division, so a frame narrower than scale gives 0.
        return frameRect.width() / scale;
    }

    public int getTargetHeight() {
        return frameRect.height() / scale;
    }

    private void releaseTracker() {
        // Only an initialized tracker is deinitialized; the flag is cleared in every case.
        if (tracking) {
            tracker.deinit();
        }
        tracking = false;
    }

    public Quaternion getHolderQuaternion() {
        // Orientation of the first holder, or null when there is none.
        if (getHolder(0) != null) {
            return getHolder(0).getOrientation();
        }
        return null;
    }

    @Override
    public void destroy() {
        // Same texture release sequence that trackFrame uses when the target is resized.
        if (renderTarget != null) {
            TextureManager.getInstance(renderer.getId()).taskReset(renderTarget.getTexture());
            renderTarget.getTexture().shouldRecycle(true);
            TextureManager.getInstance(renderer.getId()).taskRemove(renderTarget.getTexture());
            renderTarget.deinit();
            renderTarget = null;
        }
        releaseTracker();
        renderer = null;
        callback = null;
        super.destroy();
    }
}
