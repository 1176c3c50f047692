// Stands in for the compose layer's H.264 parser (native layer stand-in: yields no frames).
package com.melsatra.arcompose;

public class H264Parser {
    public enum FrameType { IDR, IFrame, PFrame }

    public static class H264Frame {
        public FrameType type;
        public byte[] data;
        public int offset;
        public int size;
    }

    public void feedData(byte[] data, int offset, int size) {
    }

    public boolean readFrame(H264Frame frame) {
        return false;
    }

    public byte[] getCsdData() {
        return null;
    }
}
