/*
 * Adapts one export Request to the BatchTask render pipeline. The constructor and onInit register
 * the request's AR metadata and extra data in the ARMetadataRetriever and ExtraDataOperator
 * singletons under the input path, and onInit also sets the target size and seek position. While
 * rendering, the pipeline can ask this task for viewport and FBO sizes, matrices, filters, a
 * sticker, an effect strategy and a render model, each built from the request and a newly created
 * ISource. onTaskComplete removes the task from the shared map, then writes the output, pano info
 * and EXIF/extra data on success, and sends exactly one broadcast per task, guarded by mSendFlag
 * under the task's lock.
 */
package com.melsatra.insta360.export.services;

import android.content.Context;
import android.content.Intent;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.extra.impl.FilterUtils;
import com.melsatra.arcompose.BatchImageFilter;
import com.melsatra.arcompose.BatchTask;
import com.melsatra.arcompose.ImageUtils;
import com.melsatra.arplayer.GyroStabilizerDecoder;
import com.melsatra.insta360.arutils.metadata.ARMetadata;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.MODEL_TYPE;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.ExifTools;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.export.exporter.ARComposerConfig;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.model.CylinderRenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.DoublePlanarStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.PerPlanarRenderModel;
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
import com.melsatra.insta360.sdk.render.renderer.strategy.BaseRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.MagicBallStrategy;
import com.melsatra.nativeutils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;

class BatchTaskImp extends BatchTask implements ITask {

    /**
     * Held weakly, so getContext returns null once the context has been collected.
     */
    private WeakReference<Context> mContextRef;
    private Request mRequest;
    private boolean mIsRunning;
    /**
     * Raw map shared with whoever created the task; the task removes itself as a key on completion
     * and then drops the reference.
     */
    private Map mTaskMap;
    /**
     * Set after the first finish, cancel or error broadcast so every later send call does nothing.
     */
    protected boolean mSendFlag;

    /**
     * Registering metadata and extra data here, keyed by the input path, lets render code look
     * them up by that path before onInit runs; onInit repeats the same two updates.
     */
    public BatchTaskImp(Context context, Map taskMap, Request request) {
        super(request.getInput());
        this.mRequest = request;
        this.mTaskMap = taskMap;
        this.mContextRef = new WeakReference<Context>(context);

        ARMetadataRetriever.getInstance().updateARMetadata(mRequest.getInput(), mRequest.getMetadata());
        ExtraDataOperator.getInstace().updateData(mRequest.getInput(), mRequest.getExtraData());

        Log.i("xym", "BatchTaskImp init:" + mRequest.toString());
    }

    public Request getRequest() {
        return mRequest;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public boolean onIsCompatibleWithTask(BatchTask batchTask) {
        // The cast requires the other task to be a BatchTaskImp, otherwise a ClassCastException is
        // thrown.
        return isSameRenderModel((BatchTaskImp) batchTask);
    }

    @Override
    public void onTaskComplete(int result, byte[] output) {
        // After the task completes, remove it from the task map.
        mIsRunning = false;
        // Removal happens before any result handling, so the task leaves the map even if saving
        // the output throws later.
        if (mTaskMap != null) {
            mTaskMap.remove(this);
        }

        // Result 0 is success, -231 is cancel, and any other value is passed through as the error
        // code in the error broadcast.
        if (result == 0) {
            // Task success

            android.util.Log.i("Insta360", "task complete, result: " + result + ", out size: " + (output == null ? 0 : output.length));
            // The output file must be written first: writePanoInfo and the EXIF copy both act on
            // the output path, and applyExtraInfo skips everything when that file does not exist.
            saveOutputToFile(output);
            applyPanoInfo();
            applyExtraInfo();

            sendFinish(mRequest.getId());
        } else if (result == -231) {
            // Task is being canceled
            sendCancel(mRequest.getId());
            android.util.Log.e("Insta360", "task cancel: " + result);
        } else {
            // Error occurred when executing this task.
            sendError(mRequest.getId(), result);
            android.util.Log.e("Insta360", "task failed: " + result);
        }
        // With the map reference cleared, a repeated completion call skips the removal step.
        mTaskMap = null;
    }

    /**
     * A null output writes nothing and leaves any existing file untouched; an IOException is
     * rethrown as a RuntimeException, which leaves onTaskComplete before any broadcast is sent.
     */
    private void saveOutputToFile(byte[] output){
        if (output == null) return;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mRequest.getOutput());
            fos.write(output);

        } catch (IOException e) {
            android.util.Log.e("Insta360", "failed to save file, path: " + mRequest.getOutput() + ": " + e);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            throw new RuntimeException(e);
        }
        try {
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * When the rendered size equals the crop size, pano info is written only for planar types:
     * with an offset source at 1:1 or 2:1 aspect, or without an offset when the model type is not
     * NORMAL and the aspect is 2:1. For example, a 4096x2048 viewport with a 4096x2048 crop passes
     * the 2:1 check. When the sizes differ, the request's needPanoInfo flag decides instead.
     */
    private void applyPanoInfo() {
        ISource source = createSource();
        boolean hasOffset = source.hasOffset();
        // 比对等或者缩放后resize，要输出到文件
        if (getViewportWidth() == getFboWidth() && getViewportHeight() == getFboHeight()) {
            if (hasOffset) {
                if (ARComposerConfig.isPlanarType(mRequest.getType())) {
                    if (getViewportWidth() == getViewportHeight()) {
                        // widthAlignSize / heightAlignSize == 1 1比1
                        ImageUtils.writePanoInfo(mRequest.getOutput());
                    } else if (getViewportWidth() == getViewportHeight() * 2) {
                        // widthAlignSize / heightAlignSize == 2 2比1
                        ImageUtils.writePanoInfo(mRequest.getOutput());
                    }
                }
            } else {
                if (source.getModelType() != MODEL_TYPE.NORMAL) {
                    if (ARComposerConfig.isPlanarType(mRequest.getType())) {
                        if (getViewportWidth() == getViewportHeight() * 2) {
                            // widthAlignSize / heightAlignSize == 2 2比1
                            ImageUtils.writePanoInfo(mRequest.getOutput());
                        }
                    }
                }
            }
        } else if (mRequest.needPanoInfo()) {
            ImageUtils.writePanoInfo(mRequest.getOutput());
        }
    }

    private void applyExtraInfo() {
        try {
            // Both files must exist, SourceFactory may return null for either, and both must be
            // images; any Throwable is logged and swallowed so a failed metadata copy still lets
            // the finish broadcast go out.
            if (new File(mRequest.getInput()).exists() && new File(mRequest.getOutput()).exists()) {
                ISource source = SourceFactory.create(mRequest.getInput());
                ISource outputSource = SourceFactory.create(mRequest.getOutput());
                if (source != null && outputSource != null && source.getType() == SOURCE_TYPE.IMAGE && outputSource.getType() == SOURCE_TYPE.IMAGE) {
                    ExifTools.copyExifFromOtherFile(mRequest.getInput(), mRequest.getOutput());
                    ExtraDataOperator.copyExtraDataFromOtherFile(mRequest.getInput(), mRequest.getOutput());
                }
            }
        } catch (Throwable e) {
            Log.e("error", "e:" + e);
        }
    }

    @Override
    public BatchImageFilter onCreateNewImageFilter() {
        return new BatchImageFilterProcessor();
    }

    /**
     * Only logs; a cancel broadcast is sent only when onTaskComplete receives -231.
     */
    @Override
    public void cancel() {
        android.util.Log.e("error", "The batch task can't cancel for single");
    }

    @Override
    public int onInit() {
        mIsRunning = true;

        // 用于render
        ARMetadataRetriever.getInstance().updateARMetadata(mRequest.getInput(), mRequest.getMetadata());
        ExtraDataOperator.getInstace().updateData(mRequest.getInput(), mRequest.getExtraData());

        // Rounds the crop size down to a multiple of 4, e.g. a width of 1923 becomes 480 * 4 =
        // 1920.
        targetWidth = ((getFboWidth() / 4) * 4);
        targetHeight = ((getFboHeight() / 4) * 4);
        // The match is case-insensitive, so "OUT.PNG" also selects png; any other ending keeps the
        // format inherited from BatchTask.
        if (mRequest.getOutput().toLowerCase().endsWith("png")){
            targetFormat = "png";
        }
        android.util.Log.i("BatchTaskImp", "targetWidth:" + targetWidth + " targetHeight:" + targetHeight);
        setPos(mRequest.getSeekPosition());
        android.util.Log.i("BatchTaskImp", "getSeekPosition:" + mRequest.getSeekPosition());

        // Always reports success.
        return 0;
    }

    public Matrix4 getPreMatrix() {
        return mRequest.getPreMatrix();
    }

    /**
     * For video, a new GyroStabilizerDecoder is built on every call and asked for the matrix at
     * this frame's timestamp; a null matrix or a non-video source falls back to the request's post
     * matrix.
     */
    public Matrix4 getPostMatrix(long framePtsUs) {
        if (createSource().getType() == SOURCE_TYPE.VIDEO) {
            float[] matrix = new GyroStabilizerDecoder(mRequest.getInput()).getMatrix(framePtsUs, true);
            if (matrix != null) {
                Matrix4 matrix4 = getMatrix(matrix);
                android.util.Log.i("xym", "matrix4:" + matrix4 + " framePtsUs:" + framePtsUs);
                return matrix4;
            } else {
                return mRequest.getPostMatrix();
            }
        } else {
            return mRequest.getPostMatrix();
        }
    }

    /**
     * Converts the decoder's float array: the transpose turns column-major data into row-major
     * form, then dotMultiply applies a fixed matrix of ±1 values.
     */
    private static Matrix4 getMatrix(float[] data) {
        if (data == null) {
            new Matrix4();
        }
        Matrix4 matrix4 = new Matrix4(data);
        // opengl-column-major -> java-row-major
        matrix4.transpose();
        matrix4.dotMultiply(new Matrix4(new float[]{1, 1, -1, 1, 1, 1, -1, 1, -1, -1, 1, 1, 1, 1, 1, 1}));
        return matrix4;
    }

    /**
     * Returns false when no extra data is registered for the input path; otherwise it returns the
     * stored purple-removal flag.
     */
    public boolean needRmPurplePass() {
        // 去紫边开关
        ExtraDataOperator.Data data = ExtraDataOperator.getInstace().getData(mRequest.getInput());
        if (data != null) {
            if (data.getExtraData().isRmPurple()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Viewport size is the request's output size, while the FBO size is the crop rect size;
     * applyPanoInfo compares the two pairs to tell whether scaling happened.
     */
    public int getViewportWidth() {
        return mRequest.getWidth();
    }

    public int getViewportHeight() {
        return mRequest.getHeight();
    }

    public int getFboWidth() {
        return mRequest.getCropRect().getWidth();
    }

    public int getFboHeight() {
        return mRequest.getCropRect().getHeight();
    }

    /**
     * Shifts the viewport so the crop rect's left edge lands at x = 0; with left = 100 the offset
     * is -100.
     */
    public int getViewportOffsetX() {
        return -mRequest.getCropRect().left;
    }

    /**
     * With a crop bottom of 2048 and a viewport height of 1920, the offset is 2048 - 1920 = 128.
     */
    public int getViewportOffsetY() {
        return mRequest.getCropRect().bottom - getViewportHeight();
    }

    /**
     * Creates a new source on every call; when the request carries an offset, it overrides the
     * file's own, so hasOffset reflects the request.
     */
    public ISource createSource() {
        ISource source = SourceFactory.create(mRequest.getInput());
        if (mRequest.getOffset() != null) {
            source.updateOffset(mRequest.getOffset());
        }
        return source;
    }

    public GPUImageFilter createFileGPUImageFilter() {
        ISource source = createSource();
        return FilterUtils.getFiltersByFile(getContext(), source.getData().toString());
    }

    public GPUImageFilter createExtraGPUImageFilter() {
        return mRequest.getFilterParam().createFilter(getContext());
    }

    /**
     * Returns null when the request has no sticker. Planar types get a planar sticker and all
     * others a spherical one, which also takes a center. A file path is used when the resource id
     * is -1 and a file is set; otherwise the resource id is used.
     */
    public ISticker createSticker(String file) {
        StickerInfo stickerInfo = mRequest.getSticker();
        if (stickerInfo == null) {
            return null;
        }
        return ARComposerConfig.isPlanarType(mRequest.getType()) ?
                (stickerInfo.getResid() == -1 && stickerInfo.getFile() != null ?
                        StickerFactory.createPlanarSticker(getContext(), file, stickerInfo.getFile(), stickerInfo.getAngle(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode())
                        : StickerFactory.createPlanarSticker(getContext(), file, stickerInfo.getResid(), stickerInfo.getAngle(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode()))
                : (stickerInfo.getResid() == -1 && stickerInfo.getFile() != null ?
                StickerFactory.createSphericalSticker(getContext(), file, stickerInfo.getFile(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode())
                : StickerFactory.createSphericalSticker(getContext(), file, stickerInfo.getResid(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode()));
    }

    public Context getContext() {
        return mContextRef.get();
    }

    public boolean useSeamless() {
        // 使用无缝拼接
        return mRequest.useSeamless();
    }

    /**
     * Planar types get a default FishEyeStrategy. Types 108, 109 and 110 get a base strategy
     * seeded with the request's fov and distance, whose default orientation is replaced by the
     * request's initial orientation when one is set. Types 101 and 104 get LittleStar, 103 and 105
     * get MagicBall, and any other type gets FishEye. In those last three cases the custom fov and
     * distance are used only when both are above 0, so a fov of 0 falls back to the no-argument
     * constructor.
     */
    public IRenderEffectStrategy createRenderEffectStrategy() {
        int modelType = mRequest.getType();
        double fov = mRequest.getFov();
        double distance = mRequest.getDistance();
        return ARComposerConfig.isPlanarType(modelType) ?
                new FishEyeStrategy() : (modelType == 108
                || modelType == 109
                || modelType == 110) ?
                new BaseRenderEffectStrategy() {
                    @Override
                    protected void initParams() {
                        mNormalFov = fov;
                        mNormalDistance = distance;
                    }

                    @Override
                    public Quaternion changeDefaultOrientation(Quaternion orientation) {
                        if (mRequest.getInitOrientation() != null) {
                            return mRequest.getInitOrientation();
                        }
                        return super.changeDefaultOrientation(orientation);
                    }
                } : (modelType == 101
                || modelType == 104)
                ? (fov > 0 && distance > 0 ?
                new LittleStarStrategy(fov, distance, -1, -1, 0) :
                new LittleStarStrategy()) : (modelType == 103 ||
                modelType == 105) ?
                (fov > 0 && distance > 0
                        ? new MagicBallStrategy(fov, distance) :
                        new MagicBallStrategy()) : (fov > 0 && distance > 0 ?
                new FishEyeStrategy(fov, distance) :
                new FishEyeStrategy());
    }

    /**
     * Two tasks count as compatible when their request types, offset presence and seamless flags
     * all match; each side builds a fresh source to check the offset.
     */
    private boolean isSameRenderModel(BatchTaskImp other) {
        Request otherRequest = other.getRequest();
        ISource source = other.createSource();
        return otherRequest.getType() == mRequest.getType()
                && source.hasOffset() == createSource().hasOffset()
                && otherRequest.useSeamless() == mRequest.useSeamless();
    }

    /**
     * Planar sources with an offset get a parallax model at 1:1, a double stitch model when the
     * metadata comment is "stereo", and otherwise a stitch model. Planar sources without an offset
     * get a plain plane whose width is 4 and whose height is 4 divided by the source aspect ratio.
     * Type 109 gets a per-planar model, 108 a cylinder model, and everything else a spherical
     * model.
     */
    public RenderModel createRenderModel(Insta360PanoRenderer renderer) {
        int type = mRequest.getType();
        String surfaceId = renderer.getId();
        ISource source = createSource();
        RenderModel model;
        if (ARComposerConfig.isPlanarType(type)) {
            ARMetadata arMetadata = ARMetadataRetriever.getInstance().getARMetadata(source.getData().toString(), source.getType());
            if (source.hasOffset()) {
                if (getViewportWidth() == getViewportHeight()) {
                    // widthAlignSize / heightAlignSize == 1 1比1
                    model = new PlanarParallaxModel(surfaceId);
                } else if (arMetadata.getComment() != null && arMetadata.getComment().equals("stereo")) {
                    model = new DoublePlanarStitchModel(surfaceId);
                } else {
                    GyroStabilizerDecoder gyroStabilizerDecoder = null;
                    if (source.getType() == SOURCE_TYPE.VIDEO) {
                        gyroStabilizerDecoder = new GyroStabilizerDecoder(mRequest.getInput());
                    }
                    // The shader stitch model is chosen only for video whose gyro decoder reports
                    // isDefaultApplyed; images always get PlanarStitchModel.
                    if (gyroStabilizerDecoder != null ? gyroStabilizerDecoder.isDefaultApplyed() : false) {
                        model = new ShaderPlanarStitchModel(renderer.getId());
                    } else {
                        model = new PlanarStitchModel(renderer.getId());
                    }
                }
            } else {
                // Example: 4000x2000 metadata gives arRatio 2 and a 4 x 2 plane; a 1920x1080
                // viewport gives ratio 1.7778.
                float arRatio = 1.f * arMetadata.getWidth() / arMetadata.getHeight();
                float ratio = 1.f * getViewportWidth() / getViewportHeight();
                PlanarModel planarModel = new PlanarModel(renderer.getId(), 4, 4 / arRatio);
                // The comparison is exact on floats. In the example above, a top-bottom source
                // shifts y by -(4 - 2.25) / 2 = -0.875, and a left-right source shifts x by -(2 -
                // 1.7778) = -0.2222.
                if (ratio != arRatio) {
                    // 缩放裁边
                    if (source.getModelType() == MODEL_TYPE.SPHERICAL_TOP_BOTTOM) {
                        // 上下blur，则摄像头shift
                        planarModel.setY(-(4 - 4 / ratio) / 2);
                    } else if (source.getModelType() == MODEL_TYPE.SPHERICAL_LEFT_RIGHT) {
                        planarModel.setX(-(arRatio - ratio * 1));
                    }
                }
                model = planarModel;
            }
        } else if (type == 109) {
            // The angle is passed as a fraction of a full turn, so 180 becomes 0.5; the cylinder
            // model below takes the same arguments.
            model = new PerPlanarRenderModel(surfaceId, mRequest.getAngle() / 360.0F, mRequest.getRadius(), mRequest.getOffsetY());
        } else if (type == 108) {
            model = new CylinderRenderModel(surfaceId, mRequest.getAngle() / 360.0F, mRequest.getRadius(), mRequest.getOffsetY());
        } else {
            model = source.hasOffset() ? new SphericalStitchModel(surfaceId) : new SphericalModel(surfaceId);
        }
        return model;
    }

    /**
     * setPackage limits delivery to receivers in this app's own package; the lock and flag make
     * finish, cancel and error mutually exclusive.
     */
    protected void sendFinish(String id) {
        synchronized(this) {
            if (!mSendFlag) {
                Intent intent = new Intent();
                intent.setAction("com.melsatra.insta360.export.FINISH");
                intent.putExtra("id", id);
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
                mSendFlag = true;
            }
        }
    }

    protected void sendCancel(String id){
        synchronized(this) {
            if (!mSendFlag) {
                Intent intent = new Intent();
                intent.setAction("com.melsatra.insta360.export.CANCEL");
                intent.putExtra("id", id);
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
                mSendFlag = true;
            }
        }
    }

    /**
     * Unlike finish and cancel, this broadcast also carries the result code under the "error"
     * extra.
     */
    protected void sendError(String id, int errCode){
        synchronized(this) {
            if (!mSendFlag) {
                Intent intent = new Intent();
                intent.setAction("com.melsatra.insta360.export.ERROR");
                intent.putExtra("id", id);
                intent.putExtra("error", errCode);
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
                mSendFlag = true;
            }
        }
    }
}
