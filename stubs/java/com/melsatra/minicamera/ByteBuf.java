// Stands in for the camera SDK's byte buffer (data type).
package com.melsatra.minicamera;

public class ByteBuf {
    public byte[] data;
    public int offset;
    public int size;
}
