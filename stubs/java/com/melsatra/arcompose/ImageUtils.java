// Stands in for the compose layer's image utilities (native layer stand-in: writes no pano info).
package com.melsatra.arcompose;

public class ImageUtils {
    public static void writePanoInfo(String path) {
    }
}
