/*
 * Java handle for a native GL render target. The static block loads the native libraries before
 * any native call, and each constructor creates the native side, passing 0 or a given instance.
 * Native code reports rendered frames through notifyFrameRender.
 */
package com.melsatra.arplayer;

public class GlTarget {

    public interface OnFrameRenderCallback {
        void onFrameRender(GlTarget glTarget, ShadowTexture shadowTexture);
    }

    private long mNativeInstance;

    private OnFrameRenderCallback mCallback;

    private boolean mReleased;

    static {
        ARPlayer.NativeLibsLoader.load();
    }

    public GlTarget() {
        nativeCreate(0);
    }

    public GlTarget(long nativeInstance) {
        nativeCreate(nativeInstance);
    }

    public void release() {
        mReleased = true;
        nativeRelease();
    }

    @Override
    protected void finalize() throws Throwable {
        // Skips the native release when release was already called explicitly.
        if (!mReleased) {
            release();
        }
        super.finalize();
    }

    public void setOnFrameRenderCallback(OnFrameRenderCallback onFrameRenderCallback) {
        mCallback = onFrameRenderCallback;
    }

    // called by jni
    private void notifyFrameRender(ShadowTexture shadowTexture) {
        // A callback must be set before native code reports frames, because a null mCallback
        // throws here.
        mCallback.onFrameRender(this, shadowTexture);
    }

    public void setTextureCount(int count) {
        nativeSetTextureCount(count);
    }

    // jni func

    private native void nativeCreate(long nativeInstance);

    private native void nativeRelease();

    private native void nativeSetTextureCount(int count);

}
