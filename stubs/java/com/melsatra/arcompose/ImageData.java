// Stands in for the compose layer's image data (data type).
package com.melsatra.arcompose;

public class ImageData {
    public byte[] data;
    public int data_offset;
    public int data_size;
    public byte[] csd;
    public int flags;
    public long timestampNs;
    public float[] gyroMatrix;
}
