// Stands in for the camera SDK's export listener.
package com.melsatra.insta360.export.services;

public interface OnExportListener {
    void onComplete(String taskId);
    void onProgress(String taskId, int progress);
    void onCancel(String taskId);
    void onError(String taskId, int errorCode);
    void onFileSizeChanged(String taskId, String filePath, long size);
}
