// Stands in for the camera SDK's export request.
package com.melsatra.insta360.export.services;

import org.rajawali3d.math.Quaternion;

public class Request extends BaseRequest {
    private boolean mBatchProcesses;
    private long mSeekPosition;
    private String mOffset;
    private double mFov;
    private double mDistance;
    private Quaternion mInitOrientation;
    private float mAngle;
    private float mRadius;
    private float mOffsetY;

    public Request(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public boolean getBatchProcesses() {
        return mBatchProcesses;
    }

    public void setBatchProcesses(boolean batchProcesses) {
        mBatchProcesses = batchProcesses;
    }

    public long getSeekPosition() {
        return mSeekPosition;
    }

    public String getOffset() {
        return mOffset;
    }

    public double getFov() {
        return mFov;
    }

    public double getDistance() {
        return mDistance;
    }

    public Quaternion getInitOrientation() {
        return mInitOrientation;
    }

    public float getAngle() {
        return mAngle;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getOffsetY() {
        return mOffsetY;
    }
}
