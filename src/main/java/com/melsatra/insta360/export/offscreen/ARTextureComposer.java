/*
 * Runs an offscreen export of a panoramic image or video through ARCompose. A caller fills in
 * input, output, type, viewport size, crop window and look options through the setters, then calls
 * startAsync or the blocking start, which checks them, configures ARCompose with encoder and muxer
 * options and attaches an ARComposeTextureProcessor that calls back into this object. When the
 * processor needs a renderer, getRenderer picks a render strategy and model from the type, the
 * source offset and the viewport shape, then adds any sticker and post-processing passes. The
 * viewport and FBO callbacks report the full target size and the crop window. release tears
 * everything down under the same lock startAsync holds.
 */
package com.melsatra.insta360.export.offscreen;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.extra.impl.FilterUtils;
import com.melsatra.arcompose.ARCompose;
import com.melsatra.insta360.arutils.metadata.ARMetadata;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.MODEL_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.CropRect;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.export.exporter.ARComposerConfig;
import com.melsatra.insta360.export.services.ExportParamsException;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.filter.RajawaliFilterAdapter;
import com.melsatra.insta360.sdk.render.renderer.model.DoublePlanarStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarParallaxModel;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.ShaderPlanarStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.ISticker;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerFactory;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerInfo;
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.BaseRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.MagicBallStrategy;

import java.util.Locale;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.postprocessing.passes.RmPurplePass;

/**
 * Acts as the processor's callback, so all geometry it reports comes from mWidth, mHeight and
 * mCropRect, and the renderer it builds reads the setter fields as they stand at call time.
 */
public class ARTextureComposer implements ARComposeTextureProcessor.Callback {

    @Override
    public Insta360PanoRenderer getRenderer(ISource source, boolean useShader) {
        // A new renderer is built on every call; only mSticker carries over between calls.
        Insta360PanoRenderer renderer = new Insta360PanoRenderer(mContext);
        renderer.getSeamlessWorker().setEnabled(mUseSeamless);

        // The offset is applied to the passed source before hasOffset is checked below, mirroring
        // what startAsync does for its own source.
        if (!TextUtils.isEmpty(mOffset)) {
            source.updateOffset(mOffset);
        }

        BaseRenderEffectStrategy renderEffectStrategy = null;
        RenderModel renderModel = null;
        // For non-planar types, 101 and 104 get the little-star strategy, 103 and 105 the
        // magic-ball strategy, and every other type fisheye; the custom fov and distance are used
        // only when both are positive, so zero or a negative value on either falls back to the
        // default constructor.
        if (!ARComposerConfig.isPlanarType(mType)) {
            if (mType == 101 || mType == 104) {
                if (mFov > 0 && mDistance > 0) {
                    renderEffectStrategy = new LittleStarStrategy(mFov, mDistance, -1, -1, 0);
                } else {
                    renderEffectStrategy = new LittleStarStrategy();
                }
            } else if (mType == 103 || mType == 105) {
                if (mFov > 0 && mDistance > 0) {
                    renderEffectStrategy = new MagicBallStrategy(mFov, mDistance);
                } else {
                    renderEffectStrategy = new MagicBallStrategy();
                }
            } else {
                if (mFov > 0 && mDistance > 0) {
                    renderEffectStrategy = new FishEyeStrategy(mFov, mDistance);
                } else {
                    renderEffectStrategy = new FishEyeStrategy();
                }
            }

            // Offset sources get the stitch model, the rest the plain spherical model; both
            // branches carry the caller's pre and post matrices.
            if (source.hasOffset()) {
                renderModel = new SphericalStitchModel(renderer.getId());
                renderModel.setPreMatrix(mPreMatrix);
                renderModel.setPostMatrix(mPostMatrix);
            } else {
                renderModel = new SphericalModel(renderer.getId());
                renderModel.setPreMatrix(mPreMatrix);
                renderModel.setPostMatrix(mPostMatrix);
            }
        } else {
            // Planar types always use the default fisheye strategy; the shape comes from the model
            // chosen below.
            renderEffectStrategy = new FishEyeStrategy();

            ARMetadataRetriever retriever = ARMetadataRetriever.getInstance();
            // Metadata is keyed by the source data string and type, and its comment, width and
            // height drive the model choice below.
            ARMetadata metadata = retriever.getARMetadata(source.getData().toString(), source.getType());

            if (source.hasOffset()) {
                // With an offset, a square viewport takes the parallax model, a "stereo" comment
                // takes the double stitch model, and otherwise useShader picks the shader or plain
                // stitch model; only that last branch receives the pre and post matrices.
                if (getViewportWidth() == getViewportHeight()) {
                    renderModel = new PlanarParallaxModel(renderer.getId());
                } else if (metadata.getComment() != null && metadata.getComment().equals("stereo")) {
                    renderModel = new DoublePlanarStitchModel(renderer.getId());
                } else {
                    if (useShader) {
                        renderModel = new ShaderPlanarStitchModel(renderer.getId());
                    } else {
                        renderModel = new PlanarStitchModel(renderer.getId());
                    }
                    renderModel.setPreMatrix(mPreMatrix);
                    renderModel.setPostMatrix(mPostMatrix);
                }
            } else {
                // The model is 4 units wide and 4/sourceRatio tall, e.g. a 3840x1920 source gives
                // ratio 2.0 and a 4x2 plane; a 1920x1920 viewport gives targetRatio 1.0.
                float sourceRatio = (metadata.getWidth() * 1.0F) / (metadata.getHeight() * 1.0F);
                float targetRatio = (getViewportWidth() * 1.0F) / (getViewportHeight() * 1.0F);
                renderModel = new PlanarModel(renderer.getId(), 4.0F, 4.0F / sourceRatio);
                renderModel.setPreMatrix(mPreMatrix);
                renderModel.setPostMatrix(mPostMatrix);

                // Exact float comparison, so only a true ratio mismatch shifts the plane.
                // Top-bottom: source 1.0, target 2.0 gives y = -(4 - 2)/2 = -1. Left-right: source
                // 2.0, target 1.0 gives x = -(2 - 1) = -1. Other model types are not shifted.
                if (targetRatio != sourceRatio) {
                    if (source.getModelType() == MODEL_TYPE.SPHERICAL_TOP_BOTTOM) {
                        float y = -(4.0F - 4.0F / targetRatio) / 2.0F;
                        renderModel.setY(y);
                    } else if (source.getModelType() == MODEL_TYPE.SPHERICAL_LEFT_RIGHT) {
                        float x = -(sourceRatio - 1f * targetRatio);
                        renderModel.setX(x);
                    }
                }
            }
        }

        // A sticker is built from mStickerInfo only when none was set directly, and it is stored
        // in mSticker, so later calls reuse that same instance. A resid of -1 with a file present
        // selects the file overload; any other case uses the resource id. Spherical stickers also
        // take the center.
        if (mSticker == null && mStickerInfo != null) {
            if (ARComposerConfig.isPlanarType(mType)) {
                if (mStickerInfo.getResid() == -1 && mStickerInfo.getFile() != null) {
                    mSticker = StickerFactory.createPlanarSticker(mContext, renderer.getId(), mStickerInfo.getFile(),
                            mStickerInfo.getAngle(), mStickerInfo.getRotation(), mStickerInfo.getAlpha(), mStickerInfo.isLogoMode());
                } else {
                    mSticker = StickerFactory.createPlanarSticker(mContext, renderer.getId(), mStickerInfo.getResid(),
                            mStickerInfo.getAngle(), mStickerInfo.getRotation(), mStickerInfo.getAlpha(), mStickerInfo.isLogoMode());
                }
            } else {
                if (mStickerInfo.getResid() == -1 && mStickerInfo.getFile() != null) {
                    mSticker = StickerFactory.createSphericalSticker(mContext, renderer.getId(), mStickerInfo.getFile(),
                            mStickerInfo.getAngle(), mStickerInfo.getCenter(), mStickerInfo.getRotation(), mStickerInfo.getAlpha(), mStickerInfo.isLogoMode());
                } else {
                    mSticker = StickerFactory.createSphericalSticker(mContext, renderer.getId(), mStickerInfo.getResid(),
                            mStickerInfo.getAngle(), mStickerInfo.getCenter(), mStickerInfo.getRotation(), mStickerInfo.getAlpha(), mStickerInfo.isLogoMode());
                }
            }
        }

        if (mSticker != null) {
            // Registered under the sticker's own name on this model's sticker manager.
            renderModel.getStickerManager().addSticker(mSticker.getName(), mSticker);
        }

        renderer.init(renderEffectStrategy, null, renderModel, new SingleScreen());

        // Passes are added in this order: purple removal when the source's extra data asks for it
        // (skipped when there is no data), then filters read from the source file, then the
        // caller's extra filter.
        ExtraDataOperator.Data data = ExtraDataOperator.getInstace().getData(source.getData().toString());
        if (data != null && data.getExtraData().isRmPurple()) {
            renderer.getPostProcessingManager().addPass(new RmPurplePass(renderer.getId()));
        }

        //根据滤镜参数添加滤镜
        GPUImageFilter gpuImageFilters = FilterUtils.getFiltersByFile(mContext, source.getData().toString());
        if (gpuImageFilters != null) {
            RajawaliFilterAdapter renderPass = new RajawaliFilterAdapter(renderer, gpuImageFilters);
            renderer.getPostProcessingManager().addPass(renderPass);
        }

        //添加外部滤镜
        if (mExtraGPUImageFilter != null) {
            RajawaliFilterAdapter renderPass = new RajawaliFilterAdapter(renderer, mExtraGPUImageFilter);
            renderer.getPostProcessingManager().addPass(renderPass);
        }

        // mColor is 0 unless setColor was called.
        renderer.getRenderModelScene().setBackgroundColor(mColor);

        return renderer;
    }

    private Context mContext;
    /**
     * Type passed to the constructor; startAsync rejects 0, and getRenderer and applyPanoInfo
     * branch on it through ARComposerConfig.
     */
    private int mType;

    private ARCompose mARCompose;
    private ARComposeTextureProcessor mTextureProcessor;
    private GPUImageFilter mExtraGPUImageFilter;
    /**
     * Full viewport size, while mCropRect gives the FBO window inside it; when the two match, the
     * output is uncropped.
     */
    private int mWidth;
    private int mHeight;
    private CropRect mCropRect;
    private String mInput;
    private String mOffset;
    private String mOutput;
    private int mBitrate;
    /**
     * Defaults to 0.5 in the constructor and is passed to ARCompose as the SeekPos option.
     */
    private float mSeekPos;
    private double mFov;
    private double mDistance;
    private boolean mUseSeamless;
    private Matrix4 mPreMatrix;
    private Matrix4 mPostMatrix;
    private int mColor;
    /**
     * Used only for image types, as the JPEG encoder quality option.
     */
    private int mQuality = 100;//jpeg quality
    /**
     * Either injected by setSticker or built lazily in getRenderer from mStickerInfo.
     */
    private ISticker mSticker;
    private StickerInfo mStickerInfo;
    private boolean mUseHardwareEncoder;
    private boolean mUseHardwareDecoder;
    private boolean mIsFragmentFormat;
    private boolean mNeedPanoInfo;

    /**
     * Monitor object shared by startAsync and release so configuring and tearing down never
     * overlap.
     */
    private int[] mLock = new int[1];

    /**
     * Hardware encode and decode default on, fragment format and seamless default off; ARCompose
     * is created with the main looper.
     */
    public ARTextureComposer(Context context, int type) {
        mPreMatrix = new Matrix4();
        mPostMatrix = new Matrix4();

        mUseHardwareEncoder = true;
        mUseHardwareDecoder = true;
        mIsFragmentFormat = false;
        mUseSeamless = false;
        mSeekPos = 0.5f;

        mContext = context;
        mType = type;
        mARCompose = new ARCompose(Looper.getMainLooper());
    }

    /**
     * These listener setters forward to ARCompose and do nothing after release, since release
     * nulls mARCompose.
     */
    public void setOnErrorListener(ARCompose.OnErrorListener onErrorListener) {
        if (mARCompose != null) {
            mARCompose.setOnErrorListener(onErrorListener);
        }
    }

    public void setOnOutputFileUpdateListener(ARCompose.OnOutputFileUpdateListener onOutputFileUpdateListener) {
        if (mARCompose != null) {
            mARCompose.setOutputFileUpdateListener(onOutputFileUpdateListener);
        }
    }

    public void setOnCompleteListener(ARCompose.OnCompleteListener onCompleteListener) {
        if (mARCompose != null) {
            mARCompose.setOnCompleteListener(onCompleteListener);
        }
    }

    public void setOnProgressListener(ARCompose.OnProgressListener onProgressListener) {
        if (mARCompose != null) {
            mARCompose.setOnProgressListener(onProgressListener);
        }
    }

    public void setExtraGPUImageFilter(GPUImageFilter extraGPUImageFilter) {
        mExtraGPUImageFilter = extraGPUImageFilter;
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public void setSeekPos(float seekPos) {
        mSeekPos = seekPos;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setCropRect(CropRect cropRect) {
        mCropRect = cropRect;
    }

    @Override
    public int getViewportWidth() {
        return mWidth;
    }

    @Override
    public int getViewportHeight() {
        return mHeight;
    }

    /**
     * FBO size and offsets all read mCropRect, so setCropRect must come before startAsync, which
     * calls getFboWidth and getFboHeight.
     */
    @Override
    public int getFboWidth() {
        return mCropRect.getWidth();
    }

    @Override
    public int getFboHeight() {
        return mCropRect.getHeight();
    }

    @Override
    public int getViewportOffsetX() {
        // Negated so the crop corner lands at the FBO origin: a crop whose left is 100 shifts the
        // viewport by -100.
        return -mCropRect.left;
    }

    @Override
    public int getViewportOffsetY() {
        return -mCropRect.top;
    }

    public void setInput(String input) {
        mInput = input;
    }

    public void setOffset(String offset) {
        mOffset = offset;
    }

    public void setOutput(String output) {
        mOutput = output;
    }

    public void setFov(double fov) {
        mFov = fov;
    }

    public void setSticker(ISticker sticker) {
        mSticker = sticker;
    }

    public void setStickerInfo(StickerInfo stickerInfo) {
        mStickerInfo = stickerInfo;
    }

    public void setUseSeamless(boolean useSeamless) {
        mUseSeamless = useSeamless;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public void setUseHardwareEncoder(boolean useHardwareEncoder) {
        mUseHardwareEncoder = useHardwareEncoder;
    }

    public void setUseHardwareDecoder(boolean useHardwareDecoder) {
        mUseHardwareDecoder = useHardwareDecoder;
    }

    public void setFragmentFormat(boolean fragmentFormat) {
        mIsFragmentFormat = fragmentFormat;
    }

    public void setNeedPanoInfo(boolean needPanoinfo){
        mNeedPanoInfo = needPanoinfo;
    }

    public ARCompose getARCompose() {
        return mARCompose;
    }

    public void setPreMatrix(Matrix4 matrix) {
        mPreMatrix = matrix;
    }

    public void setPostMatrix(Matrix4 matrix) {
        mPostMatrix = matrix;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setQuality(int quality) {
        mQuality = quality;
    }

    /**
     * Input, output and a non-zero type are required first; a released composer fails the second
     * check because release nulls mARCompose and mContext.
     */
    public void startAsync() throws ExportParamsException {
        synchronized (mLock) {
            if (mInput == null || mOutput == null || mType == 0) {
                throw new ExportParamsException("compose input or output has null value!!");
            }

            if (mARCompose == null || mContext == null) {
                Log.e("ARTextureComposer", "mARCompose or mContext is null!!");
                throw new ExportParamsException("arCompose is null or context is null !!");
            }

            // This source only feeds applyPanoInfo; the processor is given mInput and builds its
            // own source for getRenderer.
            ISource source = SourceFactory.create(mInput);

            if (!TextUtils.isEmpty(mOffset)) {
                source.updateOffset(mOffset);
            }

            mARCompose.setDataSource(mInput, null);
            // The processor gets this object as its callback, so getRenderer and the geometry
            // getters run from it.
            mTextureProcessor = new ARComposeTextureProcessor(mInput, this);
            mARCompose.setTextureFilter(mTextureProcessor, true);

            // Both branches set the target width from the crop; images also set JPEG quality,
            // while videos need a non-zero bitrate plus the encoder, decoder and fragment choices.
            if (!ARComposerConfig.isVideoType(mType)) {
                mARCompose.setOption(String.format(Locale.US, "ARCompose:TargetWidth=%d", getFboWidth()));
                ARComposerConfig.setupGenerateCommonThumbnailOptions(mARCompose, getFboHeight());

                mARCompose.setOption("FFEncoder:JpegTurboEncodingQuality=" + mQuality);
                Log.i("xym", "export image quality:" + mQuality);
            } else {
                // Make sure that bitrate isn't zero !!
                if (mBitrate == 0) {
                    throw new ExportParamsException("compose bitrate is zero !!");
                }

                mARCompose.setOption(String.format(Locale.US, "ARCompose:TargetWidth=%d", getFboWidth()));

                ARComposerConfig.setupProcessCommonVideoOptions(mARCompose, getFboHeight(), mBitrate,
                        mUseHardwareEncoder, mUseHardwareDecoder, mIsFragmentFormat);
            }

            // Locale.US keeps the decimal point a dot, e.g. 0.5 becomes "SeekPos=0.500000".
            mARCompose.setOption(String.format(Locale.US, "ARCompose:SeekPos=%f", mSeekPos));

            // Muxer options must be in place before setOutput and open, which come last.
            applyPanoInfo(source);

            mARCompose.setOutput(mOutput);
            mARCompose.open();
        }
    }

    /**
     * Writes the spherical type only when the output is uncropped (viewport equals FBO). For
     * planar types with an offset, a square viewport gives top-bottom and a 2:1 viewport gives
     * mono. For planar types without an offset, a non-normal model at 2:1 gives mono, e.g.
     * 3840x1920. A cropped output gets mono only when mNeedPanoInfo is set; any other shape writes
     * nothing.
     */
    private void applyPanoInfo(ISource source){
        boolean hasOffset = source.hasOffset();

        if (getViewportWidth() == getFboWidth() && getViewportHeight() == getFboHeight()) {
            if (hasOffset && ARComposerConfig.isPlanarType(mType)) {
                if (getViewportWidth() == getViewportHeight()) {
                    // FFMuxer:SphericalType=top-bottom
                    mARCompose.setOption("FFMuxer:SphericalType=top-bottom");
                } else if (getViewportWidth() == getViewportHeight() * 2) {
                    // FFMuxer:SphericalType=mono
                    mARCompose.setOption("FFMuxer:SphericalType=mono");
                }
            } else if (!hasOffset && source.getModelType() != MODEL_TYPE.NORMAL) {
                if (ARComposerConfig.isPlanarType(mType)) {
                    if (getViewportWidth() == getViewportHeight() * 2) {
                        // FFMuxer:SphericalType=mono
                        mARCompose.setOption("FFMuxer:SphericalType=mono");
                    }
                }
            }
        } else {
            if (mNeedPanoInfo) {
                // FFMuxer:SphericalType=mono
                mARCompose.setOption("FFMuxer:SphericalType=mono");
            }
        }
    }

    /**
     * Blocks until ARCompose finishes and returns waitEnd's result, or -1 when parameter checks
     * fail; the error is logged instead of thrown.
     */
    public int start() {
        try {
            startAsync();
        } catch (ExportParamsException e) {
            com.melsatra.nativeutils.Log.e("ARTextureComposer", "error:" + e.getMessage());
            return -1;
        }
        return mARCompose.waitEnd();
    }

    /**
     * Releases ARCompose before deinitialising the processor and nulls both plus the context, so a
     * second call does nothing and a later startAsync throws.
     */
    public void release() {
        synchronized (mLock) {
            if (mARCompose != null) {
                com.melsatra.nativeutils.Log.i("ARTextureComposer", "realese arcompose");
                mARCompose.release();
                mARCompose = null;
            }

            if (mTextureProcessor != null) {
                mTextureProcessor.deInit();
                mTextureProcessor = null;
            }

            mContext = null;
        }
    }
}
