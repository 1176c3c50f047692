/*
 * Turns the gyro and gravity samples in a protobuf extra-data string into a per-frame orientation
 * matrix. The constructor parses the samples, their type and a millisecond time offset, and turns
 * applying off when there are none. getMatrix feeds samples into a lazily created GyroStabilizer
 * up to the requested pts. Short forward steps continue from mDecIndex; other jumps flush and
 * refeed a 100 ms window found by binary search. The last result is cached per pts.
 */
package com.melsatra.arplayer;

import android.util.Log;

import com.melsatra.algorithm.GyroStabilizer;
import com.melsatra.insta360.arutils.protobuf.GyroInfo;
import com.melsatra.insta360.arutils.protobuf.PBExtraData;
import com.melsatra.insta360.arutils.protobuf.PBExtraDataOperator;
import com.melsatra.insta360.arutils.protobuf.PBGyroDataType;
import com.melsatra.insta360.arutils.protobuf.PBUtils;

import java.io.IOException;
import java.util.List;

public class GyroStabilizerDecoder {

    private static final String TAG = "GyroStabilizerDecoder";

    private boolean mApply, mReleased;

    private boolean mIsDefaultApplyed;

    private long mTimeOffsetMs;

    private List<GyroInfo> mGyroInfos;

    private PBGyroDataType mGyroDataType;

    private GyroStabilizer mStabilizer;
    private float[] mAccels = new float[3];
    private float[] mGyro = new float[3];
    private double[] mMatrix = new double[9];

    /**
     * Long.MAX_VALUE makes the first getMatrix call take the seek path, because no other pts is
     * greater than or equal to it.
     */
    private long mPreviousRequestPtsUs = Long.MAX_VALUE;
    private final float[] mPreviousResultMatrix = new float[16];

    /**
     * Next unfed sample on the sequential path; every seek resets it.
     */
    private int mDecIndex = -1;

    public GyroStabilizerDecoder(String rawData) {
        PBExtraDataOperator operator = new PBExtraDataOperator(rawData);
        try {
            PBExtraData extraData = operator.getPBExtraData();
            if (extraData != null) {
                mGyroInfos = PBUtils.toList(extraData.gyrodata.gyroData);
                mIsDefaultApplyed = extraData.gyrodata.isApply;
                mTimeOffsetMs = extraData.gyrodata.timeoffset;
                mGyroDataType = extraData.gyrodata.type;
                mApply = mIsDefaultApplyed;
                // With no samples, mApply is forced off so getMatrix returns null; a null
                // extraData or a read error leaves mGyroInfos null and mApply false.
                if (mGyroInfos.isEmpty()) {
                    mApply = false;
                    Log.i(TAG, "gyro infos empty");
                } else {
                    Log.i(TAG, "gyro item count: " + mGyroInfos.size()
                            + ", default apply: " + mIsDefaultApplyed
                            + ", time offset: " + mTimeOffsetMs
                            + ", type: " + mGyroDataType
                            + ", first: " + mGyroInfos.get(0).getTimestamp());
                }
            } else {
                Log.i(TAG, "no gyro data");
            }
        } catch (IOException e) {
            mApply = false;
            Log.i(TAG, "gyro data read parse io error");
        }
    }

    private void release() {
        if (mReleased) {
            return;
        }

        mReleased = true;
        if (mStabilizer != null) {
            mStabilizer.release();
            mStabilizer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Sample timestamps are milliseconds: with offset 200, timestamp 5000 maps to 4,800,000 µs.
     */
    private long gyroTimestampToPtsUs(long gyroTimestamp) {
        return (gyroTimestamp - mTimeOffsetMs) * 1000;
    }

    /**
     * Dropping the stabilizer discards its accumulated state; the next feedGyro builds a fresh
     * one.
     */
    private void gyroFlush() {
        Log.i(TAG, "flush");
        if (mStabilizer != null) {
            mStabilizer.release();
            mStabilizer = null;
        }
    }

    private void feedGyro(GyroInfo gyroInfo) {
        if (mStabilizer == null) {
            int type = (mGyroDataType == PBGyroDataType.PBGyroDataType_air) ? 2 : 1;
            mStabilizer = new GyroStabilizer(type, 4);
        }

        mAccels[0] = (float) gyroInfo.getGravity_x();
        mAccels[1] = (float) gyroInfo.getGravity_y();
        mAccels[2] = (float) gyroInfo.getGravity_z();
        mGyro[0] = (float) gyroInfo.getRotation_x();
        mGyro[1] = (float) gyroInfo.getRotation_y();
        mGyro[2] = (float) gyroInfo.getRotation_z();

        if (mGyroDataType == PBGyroDataType.PBGyroDataType_air) {
            mAccels[0] *= -1;
            mAccels[2] *= -1;
            mGyro[0] *= -1;
            mGyro[2] *= -1;
        }

        // The timestamp is passed in seconds, milliseconds divided by 1000.
        mStabilizer.inputGyroData(mAccels, mGyro, ((double) gyroInfo.getTimestamp()) / 1000.0);
    }

    private float[] fetchGyroMatrix(boolean forceUseYaw) {
        if (!forceUseYaw) {
            mStabilizer.getPredictedMatrix(mMatrix, 0.0);
        } else {
            mStabilizer.getPredictedMatrixWithoutYawRoation(mMatrix, 0.0);
        }
        float[] matrix = new float[16];
        matrix3x3To4x4(mMatrix, matrix);
        return matrix;
    }

    /**
     * Assumes a non-empty list sorted by time and returns the last sample not after ptsUs, or 0 if
     * all are later. Rounding m up lets s = m always shrink the range. For pts 0, 10000 and 20000
     * with ptsUs 15000: m = 1 sets s = 1, then m = 2 sets e = 1, so the result is 1.
     */
    private int search(long ptsUs) {
        int s = 0;
        int e = mGyroInfos.size() - 1;
        while (s != e) {
            int m = (s + e + 1) / 2; // round up
            if (gyroTimestampToPtsUs(mGyroInfos.get(m).getTimestamp()) > ptsUs) {
                e = m - 1;
            } else {
                s = m;
            }
        }
        return s;
    }

    public float[] getMatrix(long ptsUs, boolean forceUseYaw) {
        if (!mApply) {
            return null;
        }

        // A repeated pts returns a copy of the cached matrix without feeding anything.
        if (ptsUs == mPreviousRequestPtsUs) {
            return mPreviousResultMatrix.clone();
        }

        // A pts outside the sample range gives null and leaves the cache and position unchanged.
        if (ptsUs < gyroTimestampToPtsUs(mGyroInfos.get(0).getTimestamp())
                || ptsUs > gyroTimestampToPtsUs(mGyroInfos.get(mGyroInfos.size() - 1).getTimestamp())) {
            return null;
        }

        float[] res = null;

        // Sequential path, used for up to 400 ms past the previous request; && stops before adding
        // to the initial Long.MAX_VALUE. Samples are fed while the following one is not after
        // ptsUs, then one more is fed. For example, with pts 0, 10000, 20000 and 30000, mDecIndex
        // 1 and ptsUs 25000, samples 1 and 2 are fed and mDecIndex ends at 3.
        if ((ptsUs >= mPreviousRequestPtsUs) && (ptsUs <= mPreviousRequestPtsUs + 1000 * 1000 * 4 / 10)) {
            for (; mDecIndex < mGyroInfos.size(); mDecIndex++) {
                if (mDecIndex == mGyroInfos.size() - 1
                        || gyroTimestampToPtsUs(mGyroInfos.get(mDecIndex + 1).getTimestamp()) > ptsUs) {
                    feedGyro(mGyroInfos.get(mDecIndex++));
                    res = fetchGyroMatrix(forceUseYaw);
                    break;
                }
                feedGyro(mGyroInfos.get(mDecIndex));
            }
        } else {
            // seek
            Log.i(TAG, "flush... previous ptsUs: " + mPreviousRequestPtsUs + ", cur: " + ptsUs);
            gyroFlush();

            // The fresh stabilizer is warmed with samples from 100 ms before ptsUs up to the last
            // one at or before it, and mDecIndex then points past that sample.
            int feedStart = search(ptsUs - (1000 * 1000 / 10));
            int feedEnd = search(ptsUs);

            // feed data
            for (int i = feedStart; i < feedEnd; i++) {
                feedGyro(mGyroInfos.get(i));
            }
            feedGyro(mGyroInfos.get(feedEnd));
            res = fetchGyroMatrix(forceUseYaw);
            mDecIndex = feedEnd + 1;
        }

        if (res == null) {
            Log.w(TAG, "no matrix at ptsUs: " + ptsUs);
            return null;
        }

        // The result is copied into the cache, so callers may change the returned array without
        // altering later cached answers.
        mPreviousRequestPtsUs = ptsUs;
        System.arraycopy(res, 0, mPreviousResultMatrix, 0, res.length);
        return res;
    }

    public boolean isDefaultApplyed() {
        return mIsDefaultApplyed;
    }

    /**
     * Does nothing without samples, so applying can only be switched on when there is data.
     */
    public void forceApply(boolean yes) {
        if (mGyroInfos == null || mGyroInfos.isEmpty()) {
            Log.w(TAG, "no gyro data");
            return;
        }
        mApply = yes;
    }

    private static void await(Object obj) {
        try {
            obj.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each triple of the 3x3 input fills the first three slots of one of the first three groups of
     * four. The remaining slots are zero except index 15, which is 1.
     */
    private static void matrix3x3To4x4(double[] input, float[] output) {
        output[0] = (float) input[0];
        output[1] = (float) input[1];
        output[2] = (float) input[2];
        output[3] = 0.0f;

        output[4] = (float) input[3];
        output[5] = (float) input[4];
        output[6] = (float) input[5];
        output[7] = 0.0f;

        output[8] = (float) input[6];
        output[9] = (float) input[7];
        output[10] = (float) input[8];
        output[11] = 0.0f;

        output[12] = 0.0f;
        output[13] = 0.0f;
        output[14] = 0.0f;
        output[15] = 1.0f;
    }
}
