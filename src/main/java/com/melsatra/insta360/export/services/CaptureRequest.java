/*
 * Capture export request that adds background music settings (URL, offset, weight), a list of
 * CaptureItem time segments and a list of animation states to the fields inherited from
 * BaseRequest, all exposed through plain getters and setters.
 */
package com.melsatra.insta360.export.services;

import com.melsatra.insta360.sdk.render.renderer.animation.FrameAnimation.AnimationState;

import java.io.Serializable;
import java.util.List;

public class CaptureRequest extends BaseRequest{

    /**
     * One capture segment with a start and end time, playback speed and OST flag. The fixed
     * serialVersionUID keeps serialized items readable while the fields stay compatible.
     */
    public static class CaptureItem implements Serializable {

        private static final long serialVersionUID = -4210829136154186634L;

        public long startTime = 0L;
        public long endTime = 0L;
        public double playbackSpeed;
        public boolean enableOST;

        @Override
        public String toString() {
            return "CaptureItem{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", playbackSpeed=" + playbackSpeed +
                    ", enableOST=" + enableOST +
                    '}';
        }
    }

    private String mBgmUrl;
    private long mBgmOffset;
    private float mBgmWeight;

    /**
     * Both lists are stored by reference exactly as passed to the setters and stay null until set.
     */
    private List<CaptureItem> mCaptureItems;
    private List<AnimationState> mAnimationStates;

    public String getBgmUrl() {
        return mBgmUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        mBgmUrl = bgmUrl;
    }

    public long getBgmOffset() {
        return mBgmOffset;
    }

    public void setBgmOffset(long bgmOffset) {
        mBgmOffset = bgmOffset;
    }

    public float getBgmWeight() {
        return mBgmWeight;
    }

    public void setBgmWeight(float bgmWeight) {
        mBgmWeight = bgmWeight;
    }

    public List<CaptureItem> getCaptureItems() {
        return mCaptureItems;
    }

    public List<AnimationState> getAnimationStates() {
        return mAnimationStates;
    }

    public void setAnimationStates(List<AnimationState> animationStates) {
        mAnimationStates = animationStates;
    }

    public void setCaptureItems(List<CaptureItem> captureItems) {
        mCaptureItems = captureItems;
    }

    /**
     * Prints the inherited input, output, size and crop fields with the music settings, and the
     * lists print through their elements' own toString, so each CaptureItem shows its four fields.
     */
    @Override
    public String toString() {
        return "CaptureRequest{" +
                "mInput=" + mInput +
                ", mOutput=" + mOutput +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                "\n, mCropRect=" + mCropRect +
                ", mBgmUrl=" + mBgmUrl +
                ", mBgmOffset=" + mBgmOffset +
                ", mBgmWeight=" + mBgmWeight +
                "\n, mCaptureItems=" + mCaptureItems +
                "\n, mAnimationStates=" + mAnimationStates +
                "\n}";
    }
}
