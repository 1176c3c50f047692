/*
 * Abstract base for export requests that holds the input and output paths, bitrate, output size,
 * crop rectangle, transform matrices, metadata, extra data, filter parameters, sticker and
 * notification settings behind plain accessors. generateId hashes the current toString plus the
 * clock, so it should run after the fields that identify a request are set.
 * calculateWidthAndHeight fills a zero width or height from mMetadata and defaults the crop
 * rectangle, so updateMetadata must come first whenever either dimension is still zero.
 */
package com.melsatra.insta360.export.services;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.insta360.arutils.metadata.ARMetadata;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.MODEL_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.CropRect;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.arutils.utils.Md5FileNameGenerator;
import com.melsatra.insta360.export.exporter.ARComposerConfig;
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerInfo;

import java.io.Serializable;

import org.rajawali3d.math.Matrix4;

abstract class BaseRequest implements IRequest, Serializable {

    private static final long serialVersionUID = -5368536007121250301L;

    protected String mId;
    protected String mInput;
    protected String mOutput;
    protected int mBitrate;
    protected int mWidth;
    protected int mHeight;
    protected int mColor;
    protected CropRect mCropRect;
    /**
     * Both matrices are created up front so the getters return a non-null matrix until a setter
     * replaces it.
     */
    protected Matrix4 mPostMatrix = new Matrix4();
    protected Matrix4 mPreMatrix = new Matrix4();
    protected ARMetadata mMetadata;
    protected ExtraDataOperator.Data mData;
    protected boolean mUseSeamless;
    /**
     * Starts as an empty FilterParam; setExtraGPUImageFilter swaps in one built from a filter.
     */
    protected FilterParam mFilterParam = new FilterParam();
    protected StickerInfo mStickerInfo;
    /**
     * Only read through ARComposerConfig.isPlanarType, to decide whether a spherical source gets a
     * 2:1 crop.
     */
    protected int mType;
    protected boolean mIsFragmentFormat;

    protected boolean mIsForegroundTask;
    protected String mNotificationTitle;
    protected String mNotificationContent;
    /**
     * Can be set directly, and calculateWidthAndHeight also forces it to true for top-bottom or
     * left-right spherical sources exported as planar.
     */
    protected boolean mNeedPanoInfo;

    /**
     * The id is an MD5-based name of the full toString plus a millisecond timestamp; because
     * toString includes mId, any earlier id feeds into the new one.
     */
    void generateId() {
        mId = new Md5FileNameGenerator().generate(this.toString() + "_" + System.currentTimeMillis());
    }

    void calculateWidthAndHeight() {
        // Either dimension being zero replaces both from metadata; mMetadata must be non-null here
        // or this throws.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = mMetadata.getWidth();
            mHeight = mMetadata.getHeight();
        }

        if (mCropRect == null) {
            mCropRect = new CropRect();
        }
        // A crop with zero width or height counts as unset and becomes the full frame, e.g. 0,0 to
        // 3840,1920.
        if (mCropRect.getWidth() == 0 || mCropRect.getHeight() == 0) {
            mCropRect.left = 0;
            mCropRect.top = 0;
            mCropRect.right = mWidth;
            mCropRect.bottom = mHeight;

            // For planar output, a spherical source is cropped to a 2:1 area: top-bottom with
            // width 3840 gives 3840 by 1920 from the top, left-right with height 1920 gives 3840
            // by 1920 from the left; other model types keep the full frame.
            if (ARComposerConfig.isPlanarType(mType)) {
                // current is planar
                ISource source = SourceFactory.create(mInput);
                if (source.getModelType() == MODEL_TYPE.SPHERICAL_TOP_BOTTOM) {
                    mCropRect.left = 0;
                    mCropRect.top = 0;
                    mCropRect.right = mWidth;
                    mCropRect.bottom = mWidth / 2;
                    mNeedPanoInfo = true;
                } else if (source.getModelType() == MODEL_TYPE.SPHERICAL_LEFT_RIGHT) {
                    mCropRect.left = 0;
                    mCropRect.top = 0;
                    mCropRect.right = mHeight * 2;
                    mCropRect.bottom = mHeight;
                    mNeedPanoInfo = true;
                }
            }

        }
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public boolean isForegroundTask() {
        return mIsForegroundTask;
    }

    @Override
    public String notificationTitle() {
        return mNotificationTitle;
    }

    @Override
    public String notificationContent() {
        return mNotificationContent;
    }

    public void setForegroundTask(boolean foregroundTask) {
        mIsForegroundTask = foregroundTask;
    }

    public void setNotificationTitle(String notificationTitle) {
        mNotificationTitle = notificationTitle;
    }

    public void setInput(String input) {
        mInput = input;
    }

    public void setOutput(String output) {
        mOutput = output;
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public String getInput() {
        return mInput;
    }

    public String getOutput() {
        return mOutput;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public void setNotificationContent(String notificationContent) {
        mNotificationContent = notificationContent;
    }

    public void setNeedPanoInfo(boolean needPanoInfo) {
        mNeedPanoInfo = needPanoInfo;
    }

    public boolean needPanoInfo() {
        return mNeedPanoInfo;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void updateMetadata(ARMetadata metadata) {
        mMetadata = metadata;
    }

    public void updateExtraData(ExtraDataOperator.Data data) {
        mData = data;
    }

    public ARMetadata getMetadata() {
        return mMetadata;
    }

    public ExtraDataOperator.Data getExtraData() {
        return mData;
    }

    public void setExtraGPUImageFilter(GPUImageFilter extraFilter) {
        // The filter is stored as a FilterParam built by FilterParam.create rather than as the
        // filter object.
        mFilterParam = FilterParam.create(extraFilter);
    }

    public FilterParam getFilterParam() {
        return mFilterParam;
    }

    public void setSticker(StickerInfo stickerInfo) {
        mStickerInfo = stickerInfo;
    }

    public StickerInfo getSticker() {
        return mStickerInfo;
    }

    /**
     * Stores the caller's matrix reference, so later changes to that matrix show up in this
     * request.
     */
    public void setPreMatrix(Matrix4 preMatrix) {
        mPreMatrix = preMatrix;
    }

    public void setPostMatrix(Matrix4 postMatrix) {
        mPostMatrix = postMatrix;
    }

    public Matrix4 getPostMatrix() {
        return mPostMatrix;
    }

    public Matrix4 getPreMatrix() {
        return mPreMatrix;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setFragmentFormat(boolean fragmentFormat) {
        mIsFragmentFormat = fragmentFormat;
    }

    public boolean isFragmentFormat() {
        return mIsFragmentFormat;
    }

    public void setUseSeamless(boolean useSeamless) {
        mUseSeamless = useSeamless;
    }

    public boolean useSeamless() {
        return mUseSeamless;
    }

    public void setCropRect(CropRect cropRect) {
        mCropRect = cropRect;
    }

    public CropRect getCropRect() {
        return mCropRect;
    }

    @Override
    public String toString() {
        // Also the seed for generateId, so adding or removing fields here changes generated ids;
        // mColor, mType and mNeedPanoInfo are not included.
        return "mId='" + mId + '\'' +
                ", mInput='" + mInput + '\'' +
                ", mOutput='" + mOutput + '\'' +
                ", mBitrate=" + mBitrate +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mCropRect=" + mCropRect +
                ", mPostMatrix=" + mPostMatrix +
                ", mPreMatrix=" + mPreMatrix +
                ", mMetadata=" + mMetadata +
                ", mData=" + mData +
                ", mUseSeamless=" + mUseSeamless +
                ", mFilterParam='" + mFilterParam + '\'' +
                ", mStickerInfo=" + mStickerInfo +
                ", mIsFragmentFormat=" + mIsFragmentFormat +
                ", mIsForegroundTask=" + mIsForegroundTask +
                ", mNotificationTitle='" + mNotificationTitle + '\'' +
                ", mNotificationContent='" + mNotificationContent + '\'';
    }
}
