// Stands in for the camera SDK's frame animation (only its state type is used).
package com.melsatra.insta360.sdk.render.renderer.animation;

import org.rajawali3d.math.Quaternion;

import java.io.Serializable;

public class FrameAnimation {
    public static class AnimationState implements Serializable {
        private final double mFov;
        private final double mZDistance;
        private double mXAxisAngle;
        private double mYAxisAngle;
        private Quaternion mOrientation;
        private Quaternion mLayer0Quaternion;
        private Quaternion mLayer1Quaternion;
        private final long mTime;

        public AnimationState(double fov, double zDistance, double xAxisAngle, double yAxisAngle, long time) {
            mFov = fov;
            mZDistance = zDistance;
            mXAxisAngle = xAxisAngle;
            mYAxisAngle = yAxisAngle;
            mTime = time;
        }

        public AnimationState(double fov, double zDistance, Quaternion orientation, long time) {
            this(fov, zDistance, orientation, null, null, time);
        }

        public AnimationState(double fov, double zDistance, Quaternion orientation, Quaternion layer0, Quaternion layer1, long time) {
            mFov = fov;
            mZDistance = zDistance;
            mOrientation = orientation;
            mLayer0Quaternion = layer0;
            mLayer1Quaternion = layer1;
            mTime = time;
        }

        public double getFov() {
            return mFov;
        }

        public double getZDistance() {
            return mZDistance;
        }

        public double getXAxisAngle() {
            return mXAxisAngle;
        }

        public double getYAxisAngle() {
            return mYAxisAngle;
        }

        public Quaternion getOrientation() {
            return mOrientation;
        }

        public Quaternion getLayer0Quaternion() {
            return mLayer0Quaternion;
        }

        public Quaternion getLayer1Quaternion() {
            return mLayer1Quaternion;
        }

        public long getTime() {
            return mTime;
        }
    }
}
