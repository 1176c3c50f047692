// Stands in for the camera SDK's shader converter: a 2D-texture fragment shader made to sample an external (OES) texture.
package com.melsatra.insta360.sdk.render.util;

public class ShaderConverter {
    public static String convert(String fragment) {
        return "#extension GL_OES_EGL_image_external : require\n" + fragment.replace("sampler2D", "samplerExternalOES");
    }
}
