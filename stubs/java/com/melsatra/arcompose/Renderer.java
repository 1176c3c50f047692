// Stands in for the compose layer's renderer hook (the interface its native pipeline draws through).
package com.melsatra.arcompose;

public interface Renderer {
    int init();

    void deInit();

    void setTargetFb(int fb);

    int render(int texture, float[] texMatrix, float[] postMatrix);
}
