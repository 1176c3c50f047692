// Stands in for the native compose layer (native layer stand-in: not available, composes nothing).
package com.melsatra.arcompose;

import android.os.Looper;

import com.melsatra.arveditor.filter.TextureFilter;

public class ARCompose {
    public interface OnCompleteListener { void onComplete(); }
    public interface OnErrorListener { void onError(int err); }
    public interface OnOutputFileUpdateListener { void onOutputFileUpdate(String path, long size); }
    public interface OnProgressListener { void onProgress(int progress); }

    public ARCompose(Looper looper) {
    }

    public static boolean isAvailable() {
        return false;
    }

    public void setDataSource(String input, String offset) {
    }

    public void setOutput(String output) {
    }

    public void setOption(String option) {
    }

    public void setTextureFilter(TextureFilter filter, boolean b) {
    }

    public void setOnCompleteListener(OnCompleteListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setOutputFileUpdateListener(OnOutputFileUpdateListener l) {
    }

    public void setOnProgressListener(OnProgressListener l) {
    }

    public void open() {
    }

    public void reset() {
    }

    public void release() {
    }

    public int waitEnd() {
        return -1;
    }
}
