// Stands in for the compose layer's muxer (native layer stand-in: writes nothing).
package com.melsatra.arcompose;

import android.os.Handler;

public class Muxing {
    public interface Callbacks {
        void onError(int err);
        void onMuxComplete();
    }

    public Muxing(Callbacks callbacks, Handler handler) {
    }

    public void enableRecordAudio(boolean enable) {
    }

    public void setOutput(String path) {
    }

    public void setVideoInfo(int fps, int width, int height, byte[] csd, int csdLength) {
    }

    public void start() {
    }

    public void postFrame(byte[] data, int offset, int size, long ptsUs) {
    }

    public void requestStop() {
    }

    public void release() {
    }
}
