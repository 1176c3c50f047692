// Stands in for the camera SDK's compose texture processor (a renderer stand-in: draws nothing).
package com.melsatra.insta360.export.offscreen;

import com.melsatra.arveditor.filter.TextureFilter;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;

public class ARComposeTextureProcessor implements TextureFilter {
    public interface Callback {
        Insta360PanoRenderer getRenderer(ISource source, boolean useShader);
        int getViewportWidth();
        int getViewportHeight();
        int getFboWidth();
        int getFboHeight();
        int getViewportOffsetX();
        int getViewportOffsetY();
    }

    public ARComposeTextureProcessor(String input, Callback callback) {
    }

    @Override
    public int init(int width, int height, boolean oes, int target, boolean yRotated) {
        return 0;
    }

    @Override
    public int filter(Frame frame) {
        return 0;
    }

    @Override
    public void deinit() {
    }

    public void deInit() {
    }
}
