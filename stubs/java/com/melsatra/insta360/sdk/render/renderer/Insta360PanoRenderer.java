// Stands in for the camera SDK's panorama renderer (a renderer stand-in that lets the code run: it starts
// the player it is given on a plain Surface and draws nothing).
package com.melsatra.insta360.sdk.render.renderer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.sdk.render.player.IPlayerFactory;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener;

import com.melsatra.insta360.sdk.render.util.SeamlessWorker;

import org.rajawali3d.materials.textures.ISurfacePlayer;
import org.rajawali3d.materials.textures.StreamingTexture;
import org.rajawali3d.postprocessing.APass;
import org.rajawali3d.postprocessing.IPostProcessingComponent;
import org.rajawali3d.primitives.ScreenQuad;
import org.rajawali3d.renderer.RenderTarget;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.scene.Scene;
import org.rajawali3d.scene.RajawaliScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Insta360PanoRenderer extends BasePanoRenderer {
    private final String mId = "renderer_" + System.nanoTime();
    private RenderModel mRenderModel;
    private final ControllerManager mControllerManager = new ControllerManager();
    private final SourceManager mSourceManager = new SourceManager();
    private final TextureHolder mTextureHolder = new TextureHolder();
    private final SeamlessWorker mSeamlessWorker = new SeamlessWorker();
    private final PostProcessingManager mPostProcessingManager = new PostProcessingManager();
    private final RajawaliScene mScene = new RajawaliScene();
    private final APass mRenderPass = new StandInPass();
    private final SingleScreen mScreen = new SingleScreen();
    private int mViewportWidth;
    private int mViewportHeight;
    private Surface mSurface;

    public Insta360PanoRenderer(Context context) {
    }

    public String getId() {
        return mId;
    }

    public void init(IRenderEffectStrategy strategy, IPlayerFactory factory, RenderModel model, SingleScreen screen) {
        mRenderModel = model;
        if (factory != null) mTextureHolder.mPlayer = factory.makePlayer(null);
    }

    public RenderModel getRenderModel() {
        return mRenderModel;
    }

    public ControllerManager getControllerManager() {
        return mControllerManager;
    }

    public SourceManager getSourceManager() {
        return mSourceManager;
    }

    public TextureHolder getTextureHolder() {
        return mTextureHolder;
    }

    public SeamlessWorker getSeamlessWorker() {
        return mSeamlessWorker;
    }

    public PostProcessingManager getPostProcessingManager() {
        return mPostProcessingManager;
    }

    public APass getRenderPass() {
        return mRenderPass;
    }

    public SingleScreen getRenderScreen() {
        return mScreen;
    }

    public int getDefaultViewportWidth() {
        return mViewportWidth;
    }

    public int getDefaultViewportHeight() {
        return mViewportHeight;
    }

    public void setRenderEffectStrategy(IRenderEffectStrategy strategy) {
    }

    public void setTextureDirty(ISource source) {
    }

    public void onRenderSurfaceCreated(EGLConfig config, GL10 gl, int width, int height) {
        onRenderSurfaceSizeChanged(gl, width, height);
    }

    public void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
        mViewportWidth = width;
        mViewportHeight = height;
        mScreen.onSizeChanged(width, height);
    }

    public void onRenderSurfaceDestroyed(SurfaceTexture surface) {
    }

    public void onRenderFrame(GL10 gl) {
    }

    public RajawaliScene getRenderModelScene() {
        return mScene;
    }

    public void onResume() {
        ISurfacePlayer player = mTextureHolder.mPlayer;
        if (player != null && mSurface == null) {
            mSurface = new Surface(new SurfaceTexture(0));
            player.onCreateSurface(mSurface);
            if (mTextureHolder.mPreparedListener != null) mTextureHolder.mPreparedListener.onPrepared(player);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (mTextureHolder.mPlayer != null && mSurface != null) mTextureHolder.mPlayer.onReleaseSurface(mSurface);
        mSurface = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public static class PostProcessingManager {
        private final List<IPostProcessingComponent> mPasses = new ArrayList<>();

        public void addPass(IPostProcessingComponent pass) {
            mPasses.add(pass);
        }

        public List<IPostProcessingComponent> getComponents() {
            return mPasses;
        }

        public void clearAllComponents() {
            mPasses.clear();
        }

        public void setTargetFb(int fb) {
        }

        public void setTargetFbOffsetX(int offsetX) {
        }

        public void setTargetFbOffsetY(int offsetY) {
        }
    }

    /** A pass that draws nothing, as this renderer draws nothing. */
    public static class StandInPass extends APass {
        @Override
        public void render(Scene scene, Renderer renderer, ScreenQuad screenQuad, RenderTarget writeTarget,
                           RenderTarget readTarget, long ellapsedTime, double deltaTime) {
        }
    }

    public static class ControllerManager {
        private final Map<String, Object> mControllers = new HashMap<>();

        public void addController(String name, Object controller) {
            mControllers.put(name, controller);
        }
    }

    public static class SourceManager {
        private OnLoadSourceListener mListener;

        public void setOnLoadSourceListener(OnLoadSourceListener listener) {
            mListener = listener;
        }

        public void start(ISource source) {
        }
    }

    public static class TextureHolder {
        private final StreamingTexture mTexture = new StreamingTexture("video", (StreamingTexture.ISurfaceListener) null);
        private ISurfacePlayer mPlayer;
        private ISurfacePlayer.OnPreparedListener mPreparedListener;

        public StreamingTexture getTexture() {
            return mTexture;
        }

        public TextureHolder getPlayerDelegate() {
            return this;
        }

        public void setOnPreparedListener(ISurfacePlayer.OnPreparedListener listener) {
            mPreparedListener = listener;
        }

        public void pause() {
            if (mPlayer != null) mPlayer.pause();
        }

        public void resume() {
            if (mPlayer != null) mPlayer.resume();
        }
    }
}
