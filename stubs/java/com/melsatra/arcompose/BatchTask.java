// Stands in for the compose layer's native batch task (native layer stand-in: no GL here, so the image
// passes through undrawn and the filter's hooks are not called).
package com.melsatra.arcompose;

import java.io.File;
import java.nio.file.Files;

public abstract class BatchTask {
    public static final String TAG = "BatchTask";
    public int srcWidth;
    public int srcHeight;
    public int targetWidth;
    public int targetHeight;
    public String targetFormat = "jpg";
    private final String mInput;
    private long mPos;

    public BatchTask(String input) {
        mInput = input;
    }

    public void setPos(long pos) {
        mPos = pos;
    }

    public abstract boolean isRunning();

    public abstract boolean onIsCompatibleWithTask(BatchTask other);

    public abstract void onTaskComplete(int result, byte[] output);

    public abstract BatchImageFilter onCreateNewImageFilter();

    public abstract void cancel();

    public abstract int onInit();

    /** Runs the task as the pipeline does: init, then the result. */
    public void run() {
        int result = onInit();
        byte[] output = null;
        if (result == 0) {
            try {
                output = Files.readAllBytes(new File(mInput).toPath());
            } catch (Exception e) {
                result = -1;
            }
        }
        onTaskComplete(result, output);
    }
}
