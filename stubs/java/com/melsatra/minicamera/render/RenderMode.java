// Stands in for the camera SDK's render mode (data type).
package com.melsatra.minicamera.render;

public class RenderMode {
    public enum Type { DirectDecoding, GlRenderer }

    public final Type type;
    public final RenderMethod renderMethod;

    private RenderMode(Type type, RenderMethod renderMethod) {
        this.type = type;
        this.renderMethod = renderMethod;
    }

    public static RenderMode withGlRenderer(RenderMethod method) {
        return new RenderMode(Type.GlRenderer, method);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderMode && ((RenderMode) o).type == type && ((RenderMode) o).renderMethod == renderMethod;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (renderMethod == null ? 0 : renderMethod.hashCode());
    }
}
