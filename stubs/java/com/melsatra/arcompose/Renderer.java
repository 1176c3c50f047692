// Stands in for the compose layer's renderer interface.
package com.melsatra.arcompose;

public interface Renderer {
    int init();
    void deInit();
    void setTargetFb(int fb);
    int render(int texture, float[] texMatrix, float[] mvpMatrix);
}
