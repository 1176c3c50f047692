// Stands in for the camera SDK's video frame (data type the native layer fills).
package com.melsatra.minicamera;

public class VideoFrame {
    public byte[] data;
    public long timestamp;
    public boolean isStillImage;
}
