// Stands in for the camera SDK's editor texture filter.
package com.melsatra.arveditor.filter;

public interface TextureFilter {
    class Frame {
        public int textureId;
        public long rawPtsMs;
        public long ptsUs;
    }

    int init(int width, int height, boolean oes, int target, boolean yRotated);

    int filter(Frame frame);

    void deinit();
}
