/*
 * Runs one export job by turning a CaptureRequest into an export strategy for an INSEditor,
 * starting it, and reporting progress, end, error or cancellation by request id. run builds the
 * editor and strategy before starting it. The CaptureTextureProcessor created there calls back
 * into this task for FBO and viewport sizes and for a panorama renderer set up from the request's
 * matrices, sticker, filters and background color. Each end, error or cancel callback removes the
 * request id from the shared task map, and a cancel also deletes any partly written output file.
 */
package com.melsatra.insta360.export.services;

import android.content.Context;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.extra.impl.FilterUtils;
import com.melsatra.arveditor.INSEditor;
import com.melsatra.arveditor.strategy.Strategy;
import com.melsatra.arveditor.strategy.StrategyExport;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.filter.RajawaliFilterAdapter;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.ISticker;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerFactory;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerInfo;
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;

import java.io.File;
import java.util.Map;

import org.rajawali3d.postprocessing.passes.RmPurplePass;

public class CaptureTask extends Task implements INSEditor.Callback, CaptureTextureProcessor.Callback {
    private static final String TAG = "CaptureTask";

    private CaptureRequest mCaptureRequest;

    private INSEditor mEditor;
    private Strategy mStrategy;
    private CaptureTextureProcessor mTextureProcessor;
    /**
     * Map of running tasks keyed by request id, shared with the code that created this task; every
     * end, error and cancel callback removes this task's entry.
     */
    private Map mTaskMap;
    /**
     * Starts true so a cancel arriving before run has started the editor does nothing; run clears
     * it just before start, and cancel sets it again so repeated cancels stop the editor only
     * once.
     */
    private boolean mCancel = true;
    public CaptureTask(Context context, Map map,CaptureRequest request) {
        mCaptureRequest = request;
        this.mContext = context;
        mTaskMap = map;
        Log.i("xym","CaptureTask init:"+request.toString());
    }

    @Override
    public void run() {
        super.run();
        // The editor and strategy must exist before start is called; initStrategy creates both and
        // registers this task as the editor callback.
        initStrategy();
        mCancel = false;
        mEditor.start();
    }

    /**
     * Copies each capture item's time range, playback speed and OST flag into a video-aligned
     * MediaItem, bundles the background music settings, and hands these with the input, output
     * path, FBO size and texture processor to a StrategyExport.
     */
    private void initStrategy() {
        mEditor = new INSEditor();
        mTextureProcessor = new CaptureTextureProcessor(mContext, mCaptureRequest,this);
        StrategyExport.MediaItem[] items = new StrategyExport.MediaItem[mCaptureRequest.getCaptureItems().size()];
        for (int i = 0; i < mCaptureRequest.getCaptureItems().size(); i++) {
            items[i] = new StrategyExport.MediaItem();
            items[i].startTime = mCaptureRequest.getCaptureItems().get(i).startTime;
            items[i].endTime = mCaptureRequest.getCaptureItems().get(i).endTime;
            items[i].playbackSpeed = mCaptureRequest.getCaptureItems().get(i).playbackSpeed;
            items[i].align = StrategyExport.MediaItem.Align.Video;
            items[i].enableOST = mCaptureRequest.getCaptureItems().get(i).enableOST;
        }
        StrategyExport.BGM bgm = new StrategyExport.BGM();
        bgm.fileUrl = mCaptureRequest.getBgmUrl();
        bgm.offset = mCaptureRequest.getBgmOffset();
        bgm.weight = mCaptureRequest.getBgmWeight();

        // Both FBO sides are the crop rectangle rounded down to a multiple of four by getFboWidth
        // and getFboHeight.
        int fboWidth = getFboWidth();
        int fboHeight = getFboHeight();
        Log.i("CaptureTask","fboWidth:"+fboWidth+" fboHeight:"+fboHeight);
        mStrategy = new StrategyExport(mCaptureRequest.getInput(), mCaptureRequest.getOutput(), fboWidth,fboHeight,
                items, bgm, mTextureProcessor);
        mEditor.setStrategy(mStrategy);
        mEditor.addCallback(this);
    }

    @Override
    public void onEditorError(int errorCode) {
        Log.i("CaptureTask","onEditorError");
        mTaskMap.remove(mCaptureRequest.getId());
        sendError(mCaptureRequest.getId(),errorCode);
    }

    @Override
    public void onEditorEnd() {
        Log.i("CaptureTask","onEditorEnd");
        mTaskMap.remove(mCaptureRequest.getId());
        sendFinish(mCaptureRequest.getId());
    }

    @Override
    public void onEditorCanceled() {
        Log.i("CaptureTask","onEditorCanceled");
        // Deletes the output path if it exists so a cancelled export leaves no partial file, then
        // drops the task and reports the cancel.
        File file = new File(mCaptureRequest.getOutput());
        if(file.exists()){
            Log.i("CaptureTask","delete file:"+mCaptureRequest.getOutput());
            file.delete();
        }
        mTaskMap.remove(mCaptureRequest.getId());
        sendCancel(mCaptureRequest.getId());
    }

    @Override
    public void onEditorProgress(final double progress) {
        Log.i("CaptureTask","onEditorProgress:"+progress);
        // Scales the editor's progress by 100, so 0.25 is sent as 25.
        sendProgress(mCaptureRequest.getId(),(float)progress*100);
    }

    @Override
    public void cancel() {
        // Stops the editor only when run has started it and no cancel has yet been issued.
        if(!mCancel &&mEditor != null){
            mCancel = true;
            Log.i(TAG,"mEditor.stop begin");
            mEditor.stop();
            Log.i(TAG,"mEditor.stop end");
        }
    }

    /**
     * Called from CaptureTextureProcessor.init to build the renderer; the model is a stitch model
     * when the source has an offset and a plain spherical model otherwise, and both take the
     * request's pre and post matrices.
     */
    @Override
    public Insta360PanoRenderer getRenderer(ISource source, boolean gyroApplied) {

        Insta360PanoRenderer renderer = new Insta360PanoRenderer(mContext);

        FishEyeStrategy strategy = new FishEyeStrategy();
        RenderModel renderModel;
        if (source.hasOffset()) {
            renderModel = new SphericalStitchModel(renderer.getId());
            renderModel.setPreMatrix(mCaptureRequest.getPreMatrix());
            renderModel.setPostMatrix(mCaptureRequest.getPostMatrix());
        } else {
            renderModel = new SphericalModel(renderer.getId());
            renderModel.setPreMatrix(mCaptureRequest.getPreMatrix());
            renderModel.setPostMatrix(mCaptureRequest.getPostMatrix());
        }

        ISticker sticker = null;
        StickerInfo info = mCaptureRequest.getSticker();
        if (info != null) {
            // a resource id of -1 means the sticker comes from a file
            if (info.getResid() == -1 && info.getFile() != null) {
                sticker = StickerFactory.createSphericalSticker(mContext,renderer.getId(), info.getFile(), info.getAngle(), info.getCenter(),
                        info.getRotation(), info.getAlpha(), info.isLogoMode());
            } else {
                sticker = StickerFactory.createSphericalSticker(mContext,renderer.getId(), info.getResid(), info.getAngle(), info.getCenter(),
                        info.getRotation(), info.getAlpha(), info.isLogoMode());
            }
        }
        // Only a sticker that was actually created is added, keyed by its own name.
        if (sticker != null) {
            renderModel.getStickerManager().addSticker(sticker.getName(), sticker);
        }

        // After init, post-processing passes are added in this order: purple removal if the
        // source's extra data asks for it, then filters stored for the source file, then the
        // request's filter. CaptureTextureProcessor.init later applies the rotation flag to
        // whichever of these is last.
        renderer.init(strategy, null, renderModel, new SingleScreen());
        ExtraDataOperator.Data data = ExtraDataOperator.getInstace().getData(source.getData().toString());
        if (data != null && data.getExtraData().isRmPurple()) {
            renderer.getPostProcessingManager().addPass(new RmPurplePass(renderer.getId()));
        }

        GPUImageFilter filters0 = FilterUtils.getFiltersByFile(mContext, source.getData().toString());
        if (filters0 != null) {
            RajawaliFilterAdapter adapter = new RajawaliFilterAdapter(renderer, filters0);
            renderer.getPostProcessingManager().addPass(adapter);
        }

        GPUImageFilter filters1 = mCaptureRequest.getFilterParam().createFilter(mContext);
        if (filters1 != null) {
            RajawaliFilterAdapter adapter = new RajawaliFilterAdapter(renderer, filters1);
            renderer.getPostProcessingManager().addPass(adapter);
        }
        renderer.getRenderModelScene().setBackgroundColor(mCaptureRequest.getColor());
        return renderer;
    }

    @Override
    public int getFboWidth() {
        // Integer division then multiplication rounds down to a multiple of four, e.g. a crop
        // width of 1922 gives 1922 / 4 = 480, then 480 * 4 = 1920; widths below 4 give 0.
        return mCaptureRequest.getCropRect().getWidth() / 4 * 4;
    }

    @Override
    public int getFboHeight() {
        return mCaptureRequest.getCropRect().getHeight() / 4 * 4;
    }

    /**
     * The viewport uses the request's full width and height, while the FBO uses only the crop
     * rectangle's size.
     */
    @Override
    public int getViewportWidth() {
        return mCaptureRequest.getWidth();
    }

    @Override
    public int getViewportHeight() {
        return mCaptureRequest.getHeight();
    }

    /**
     * The X offset is the negated crop left edge and the Y offset is the crop top as is;
     * CaptureTextureProcessor.init passes both to the renderer as target framebuffer offsets.
     */
    @Override
    public int getViewportOffsetX() {
        return -mCaptureRequest.getCropRect().left;
    }

    @Override
    public int getViewportOffsetY() {
        return mCaptureRequest.getCropRect().top;
    }

}
