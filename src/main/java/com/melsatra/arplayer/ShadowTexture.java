/*
 * Java view of a native texture frame, built by native code through createShadowTexture, carrying
 * its size and two timestamps. acquire returns an int from the native side. The holder then
 * releases the frame either after inserting a GL sync or directly, and finalization falls back to
 * a direct release when neither was called.
 */
package com.melsatra.arplayer;

import com.melsatra.nativeutils.Log;

public class ShadowTexture {

    private static final String TAG = "ShadowTexture";

    public static final long INVALID_TIMESTAMP = Long.MIN_VALUE;

    private int mWidth;
    private int mHeight;

    private long mOriginPts;
    private long mFirstPts;

    private long mNativeInstance;

    private boolean mReleased;

    public int acquire() {
        return nativeAcquire();
    }

    public void insertGlSyncAndRelease() {
        mReleased = true;
        nativeInsertGlSyncAndRelease();
    }

    public void directRelease() {
        mReleased = true;
        nativeDirectRelease();
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getOriginPts() {
        return mOriginPts;
    }

    public long getFirstPts() {
        return mFirstPts;
    }

    // this method is called by jni
    private static ShadowTexture createShadowTexture(long nativeInstance, int width, int height, long originPts, long firstPts) {
        ShadowTexture shadowTexture = new ShadowTexture();
        shadowTexture.mNativeInstance = nativeInstance;
        shadowTexture.mWidth = width;
        shadowTexture.mHeight = height;
        shadowTexture.mOriginPts = originPts;
        shadowTexture.mFirstPts = firstPts;
        return shadowTexture;
    }

    @Override
    protected void finalize() throws Throwable {
        // Both release methods set mReleased, so finalization releases only frames nobody
        // released.
        if (!mReleased) {
            Log.i(TAG, "finalizing... ShadowTexture release!");
            directRelease();
        }
        super.finalize();
    }

    @Override
    public String toString() {
        return "mWidth=" + mWidth
                + ", mHeight=" + mHeight
                + ", mOriginPts=" + mOriginPts
                + ", mFirstPts=" + mFirstPts;
    }

    // jni funcs

    private native int nativeAcquire();

    private native void nativeInsertGlSyncAndRelease();

    private native void nativeDirectRelease();

}
