/*
 * Renders panoramic frames into a batch pipeline by driving an Insta360PanoRenderer on the EGL
 * context already current on the calling thread. init builds the renderer once from the task:
 * source, render model, seamless worker, a texture source sized from AR metadata, the pipeline
 * framebuffer and viewport offsets, then renders one frame. filter, for each frame, rebuilds
 * stickers and the post-processing pass chain, applies matrices and the render strategy, binds the
 * frame's texture and renders. deInit tears the renderer down; filter dereferences mRenderer and
 * reuses mRmPurplePass, so init must run before it.
 */
package com.melsatra.insta360.export.services;

import android.opengl.GLES20;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.arcompose.BatchData;
import com.melsatra.arcompose.BatchImageFilter;
import com.melsatra.arcompose.BatchPipelineInfo;
import com.melsatra.arcompose.BatchTask;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.ImageSource;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.filter.RajawaliFilterAdapter;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.ISticker;
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.nativeutils.Log;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.postprocessing.IPostProcessingComponent;
import org.rajawali3d.postprocessing.passes.RenderPass;
import org.rajawali3d.postprocessing.passes.RmPurplePass;

public class BatchImageFilterProcessor implements BatchImageFilter {

    /**
     * Created in init and reset to null by deInit.
     */
    Insta360PanoRenderer mRenderer;
    /**
     * Built once in init from the renderer id and re-added to the pass chain by filter only when
     * the task asks for it.
     */
    RmPurplePass mRmPurplePass;
    /**
     * In column-major order this maps texture coordinates (u, v) to (u, 1 − v), e.g. v = 0.25
     * becomes 0.75, flipping each input frame vertically.
     */
    private static final Matrix4 REVERSE_UV = new Matrix4(new float[]{
            1,  0,  0,  0,
            0, -1,  0,  0,
            0,  0,  1,  0,
            0,  1,  0,  1
    });

    @Override
    public int init(BatchTask batchTask, BatchPipelineInfo batchPipelineInfo) {
        // Only BatchTaskImp tasks work here; any other BatchTask fails this cast.
        BatchTaskImp batchTaskImp = (BatchTaskImp) batchTask;
        ISource source = batchTaskImp.createSource();
        mRenderer = new Insta360PanoRenderer(batchTaskImp.getContext());
        // Seamless stitching is switched on or off from the request before the renderer is
        // initialised.
        mRenderer.getSeamlessWorker().setEnabled(batchTaskImp.useSeamless());
        IRenderEffectStrategy renderEffectStrategy = batchTaskImp.createRenderEffectStrategy();
        mRenderer.init(renderEffectStrategy, null, batchTaskImp.createRenderModel(mRenderer), new SingleScreen());
        mRmPurplePass = new RmPurplePass(mRenderer.getId());
        // Output goes to the pipeline's filter framebuffer instead of a window surface.
        mRenderer.getPostProcessingManager().setTargetFb(batchPipelineInfo.filterRenderFBO);
        // No context is created; the renderer's surface callbacks receive the GL of whatever
        // context is current on this thread.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglCurrentContext = egl.eglGetCurrentContext();
        mRenderer.onResume();
        // Placeholder sizes; the real viewport size is applied by the next call.
        mRenderer.onRenderSurfaceCreated(null, (GL10) eglCurrentContext.getGL(), -1, -1);
        mRenderer.onRenderSurfaceSizeChanged((GL10) eglCurrentContext.getGL(), batchTaskImp.getViewportWidth(), batchTaskImp.getViewportHeight());
        // Width and height come from the input's AR metadata, looked up once for each.
        TextureSource textureSource = (TextureSource) SourceFactory.createSourceFromTexture(
                ARMetadataRetriever.getInstance().getARMetadata(batchTaskImp.getRequest().getInput(), source.getType()).getWidth(),
                ARMetadataRetriever.getInstance().getARMetadata(batchTaskImp.getRequest().getInput(), source.getType()).getHeight());
        // The same offset string is given to the texture source and, for images, to the seamless
        // worker.
        String offset = ARMetadataRetriever.getInstance().getOffset(batchTaskImp.getRequest().getInput(), source.getType());
        textureSource.updateOffset(offset);
        textureSource.setIsOESTexture(batchPipelineInfo.isOesTexture);
        // The seamless worker is prepared only for image sources, using the task's source
        // dimensions.
        if (source.getType() == SOURCE_TYPE.IMAGE) {
            mRenderer.getSeamlessWorker().init(batchTask.srcWidth, batchTask.srcHeight, offset);
            mRenderer.getSeamlessWorker().setImageSource((ImageSource) source);
        }
        mRenderer.setTextureDirty(textureSource);
        Log.i(BatchTask.TAG, " yRotated:" + batchPipelineInfo.renderResultNeedReverse);

        // The last component is treated as the final pass, so the list must not be empty; its
        // rotation follows renderResultNeedReverse, and a RenderPass also has the model made
        // back-sided to match.
        List<IPostProcessingComponent> postProcessingComponents = mRenderer.getPostProcessingManager().getComponents();
        IPostProcessingComponent renderPass = postProcessingComponents.get(postProcessingComponents.size() - 1);
        renderPass.setRotated(batchPipelineInfo.renderResultNeedReverse);
        if (renderPass instanceof RenderPass) {
            mRenderer.getRenderModel().setBackSided(batchPipelineInfo.renderResultNeedReverse);
        }
        int fbOffsetX = batchTaskImp.getViewportOffsetX();
        int fbOffsetY = batchTaskImp.getViewportOffsetY();
        mRenderer.getPostProcessingManager().setTargetFbOffsetX(fbOffsetX);
        mRenderer.getPostProcessingManager().setTargetFbOffsetY(fbOffsetY);
        // One frame is rendered during init, after which culling and depth testing are left
        // disabled on the shared context.
        mRenderer.onRenderFrame((GL10) eglCurrentContext.getGL());
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    @Override
    public void deInit(BatchTask batchTask, BatchPipelineInfo batchPipelineInfo) {
        // The null check and reset make repeated deInit calls harmless; pause, destroy and surface
        // teardown run in that order.
        if (mRenderer != null) {
            mRmPurplePass = null;
            mRenderer.onPause();
            mRenderer.onDestroy();
            mRenderer.onRenderSurfaceDestroyed(null);
            mRenderer = null;
        }
    }

    @Override
    public int filter(BatchTask batchTask, BatchPipelineInfo batchPipelineInfo, BatchData batchData) {
        //动态设置texture offset和viewport offset
        BatchTaskImp batchTaskImp = (BatchTaskImp) batchData.task;
        // The task is taken from the frame data, not the init parameter, so each frame can carry
        // its own request and viewport.
        Request request = batchTaskImp.getRequest();
        ISource source = batchTaskImp.createSource();
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglCurrentContext = egl.eglGetCurrentContext();
        mRenderer.onRenderSurfaceSizeChanged((GL10) eglCurrentContext.getGL(), batchTaskImp.getViewportWidth(), batchTaskImp.getViewportHeight());
        mRenderer.getRenderModelScene().setBackgroundColor(request.getColor());
        // Stickers are cleared before each frame so one from an earlier frame does not carry over.
        mRenderer.getRenderModel().getStickerManager().removeAllStickers();
        ISticker stickerPass = batchTaskImp.createSticker(mRenderer.getId());
        if (stickerPass != null) {
            mRenderer.getRenderModel().getStickerManager().addSticker(stickerPass.getName(), stickerPass);
        }
        // The pass chain is rebuilt on every frame in this order: render pass, optional purple
        // removal, file filter, extra filter; clearing first keeps passes from piling up.
        mRenderer.getPostProcessingManager().clearAllComponents();
        mRenderer.getPostProcessingManager().addPass(mRenderer.getRenderPass());
        if (batchTaskImp.needRmPurplePass()) {
            mRenderer.getPostProcessingManager().addPass(mRmPurplePass);
        }
        GPUImageFilter baseGPUImageFilter = batchTaskImp.createFileGPUImageFilter();
        if (baseGPUImageFilter != null) {
            mRenderer.getPostProcessingManager().addPass(new RajawaliFilterAdapter(mRenderer, baseGPUImageFilter));
        }

        GPUImageFilter gpuImageFilter = batchTaskImp.createExtraGPUImageFilter();
        if (gpuImageFilter != null) {
            mRenderer.getPostProcessingManager().addPass(new RajawaliFilterAdapter(mRenderer, gpuImageFilter));
        }

        // The post matrix depends on the frame timestamp; a null matrix leaves the model's
        // previous value in place.
        Matrix4 preMatrix = batchTaskImp.getPreMatrix();
        Matrix4 postMatrix = batchTaskImp.getPostMatrix(batchData.framePtsUs);
        if (preMatrix != null) {
            mRenderer.getRenderModel().setPreMatrix(preMatrix);
        }
        if (postMatrix != null) {
            mRenderer.getRenderModel().setPostMatrix(postMatrix);
        }

        // set render effect strategy
        mRenderer.setRenderEffectStrategy(batchTaskImp.createRenderEffectStrategy());

        // The model is rebuilt only for sources that report an offset.
        if (source.hasOffset()) {
            mRenderer.getRenderModel().updateModel(mRenderer, source);
        }
        int fbOffsetX = batchTaskImp.getViewportOffsetX();
        int fbOffsetY = batchTaskImp.getViewportOffsetY();
        mRenderer.getPostProcessingManager().setTargetFbOffsetX(fbOffsetX);
        mRenderer.getPostProcessingManager().setTargetFbOffsetY(fbOffsetY);
        // The pipeline's texture for this frame replaces the renderer's texture, with its V axis
        // flipped by REVERSE_UV.
        mRenderer.getTextureHolder().getTexture().setTextureId(batchData.textureId);
        mRenderer.getTextureHolder().getTexture().setTextureMatrix(REVERSE_UV);
        mRenderer.onRenderFrame((GL10) eglCurrentContext.getGL());
        mRenderer.onRenderFrame((GL10) eglCurrentContext.getGL());
        // As in init, culling and depth testing are left disabled after rendering.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }
}
