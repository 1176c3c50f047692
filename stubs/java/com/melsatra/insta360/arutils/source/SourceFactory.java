// Stands in for the camera SDK's source factory.
package com.melsatra.insta360.arutils.source;

public class SourceFactory {
    public static ISource create(String path) {
        return new ImageSource(path);
    }

    public static ISource createSourceFromTexture(int width, int height) {
        return new TextureSource(width, height);
    }
}
