// Stands in for the camera SDK's callback interface (device stand-in).
package com.melsatra.minicamera;

public interface Callbacks {
    void onOpenComplete();
    void onError(int err, int data, String description);
    void onDetached();
    void onRecordComplete(RecordType type, String path);
    void onRecordError(int err, RecordType type, String path);
    void onPhotoCaptured(int err, String path);
    void onStillImageCaptured(int err, String path);
}
