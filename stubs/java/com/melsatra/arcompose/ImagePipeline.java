// Stands in for the compose layer's image pipeline (native layer stand-in: renders nothing).
package com.melsatra.arcompose;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

public class ImagePipeline {
    public interface Callbacks {
        void onPipelineError(ImagePipeline pipeline, int err, int isFatal, String msg);
        void onPipelineRecordComplete(ImagePipeline pipeline);
        void onPipelineRecordError(ImagePipeline pipeline, int err);
        void onPipelineImageCaptured(ImagePipeline pipeline, int err, int width, int height, String path);
        void onPipelineInfo(int infoKey, int value, Object extra);
    }

    public static class RecordParam {
        public RecordParam(int width, int height, int fps, int bitrate, String codec, RenderWay renderWay) {
        }
    }

    public ImagePipeline(Context context, PlayerBackend backend, Callbacks callbacks, Handler handler) {
    }

    public void setSurface(Surface surface) {
    }

    public void open(String offset, RenderWay way) {
    }

    public void close() {
    }

    public void release() {
    }

    public void updatePanoOffset(String offset) {
    }

    public void setInputWideoResolution(int width, int height) {
    }

    public void setInputFps(int fps) {
    }

    public void setInputFormat(String format) {
    }

    public void putImage(ImageData data) {
    }

    public void captureImage(int width, int height, int quality, String path) {
    }

    public void startRecordVideo(RecordParam param, String path) {
    }

    public void stopRecordVideo() {
    }

    public void resetRecord() {
    }

    public void enableRecordAudio(boolean enable) {
    }

    public float[] getCurrentGyroMatrix() {
        return null;
    }
}
