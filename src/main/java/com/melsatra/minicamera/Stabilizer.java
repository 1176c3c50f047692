/*
 * Samples the accelerometer and gyroscope on a dedicated handler thread at a fixed period and
 * feeds each pair to GyroStabilizer. Each resulting predicted 3x3 matrix is stored under its
 * sample time, and getStabilizerMatrix looks up the one for a frame time. Public methods run on
 * the caller's thread and post messages that StabilizerHandler carries out on the handler thread.
 * updateGyroRebaseMatrix and stopRecordGyro block on a TaskWaiter until their message has been
 * handled. A rolling cache of recent samples lets a gyro recording include samples from up to 200
 * ms before the first frame. An optional dump writes periodic samples to a text file.
 */
package com.melsatra.minicamera;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.melsatra.algorithm.GyroStabilizer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Every posting method dereferences mHandler, which release() sets to null, so none of them may be
 * called after release.
 */
class Stabilizer {
    private static final String TAG = "Stabilizer";

    /**
     * Makes release() idempotent, since finalize() calls it again.
     */
    private boolean mReleased;
    private boolean mFeedingStarted;
    private SensorService mSensorService;
    private HandlerThread mHandlerThread;
    private GyroStabilizer mGyroStabilizer;
    private Handler mHandler;
    /**
     * Target time between sensor peeks, in microseconds; the peek loop subtracts its own
     * processing time from this delay.
     */
    private int mStabilizerSamplePeriodUs;
    /**
     * Buffers shared by the peek and dump steps, which both run on the handler thread, so they
     * never fill them at the same time; accel values are divided in place by standard gravity
     * after each read.
     */
    private float[] mAccelData = new float[3];
    private float[] mGyroData = new float[3];
    /**
     * System.nanoTime() at construction; both stored matrix timestamps and lookup times subtract
     * it, so a sample taken 1.5e9 ns later is stored at 1.5 s.
     */
    private long mTimeOffset;
    private MatrixList mMatrixList;
    private boolean mCalculateMatrix;
    /**
     * Written on the caller thread before MSG_CALCULATE_MATRIX is posted and read on the handler
     * thread.
     */
    private boolean mWithoutYawRotation;
    /**
     * Read by applyMatrix as a row-major 3x3, row i at indices 3i to 3i+2; null means no rebasing.
     */
    private float[] mGyroRebaseMatrix;

    // set and read on the handler thread
    private boolean mRecording;

    /**
     * Holds the last MAX_CACHE_ITEMS samples so that onStartRecordGyro can back-fill samples taken
     * before recording was requested.
     */
    private LinkedList<GyroField> mLatestGryoData = new LinkedList<>();

    private static final int MAX_CACHE_ITEMS = 100;

    /**
     * Caller-thread flag guarding start and stop; mRecording is the handler-thread flag that
     * actually gates appending.
     */
    private boolean mRecordStarted;
    /**
     * 200 ms in nanoseconds; samples taken more than this before the first frame are left out of a
     * recording.
     */
    private static final long LEADING_DURATION_NS = 200000000L;
    private long mFirstFrameSysTimeNs;
    /**
     * Created on the caller thread, filled on the handler thread, and returned only after the
     * handler has acknowledged the stop.
     */
    private GyroDataCollection mRecordResult;

    /**
     * Clones the rebase matrix so later changes to the caller's array have no effect. The first
     * MSG_PEEK_SENSOR_DATA is posted last, after every field the peek step reads has been set.
     */
    public Stabilizer(Context context, int stabilizationSamplePeriodUs, float[] gyroRebaseMatrix) {
        if (gyroRebaseMatrix != null) {
            mGyroRebaseMatrix = gyroRebaseMatrix.clone();
            Log.i(TAG, "gyro rebase matrix: " + Arrays.toString(gyroRebaseMatrix));
        }

        mSensorService = new SensorService(context);
        mStabilizerSamplePeriodUs = stabilizationSamplePeriodUs;
        mSensorService.active();

        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();

        mTimeOffset = System.nanoTime();

        mMatrixList = new MatrixList(1000);

        mGyroStabilizer = new GyroStabilizer(2, 4);

        mHandler = new StabilizerHandler(mHandlerThread.getLooper(), this);
        // Starts the sampling loop; each MSG_PEEK_SENSOR_DATA handling posts the next one.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_PEEK_SENSOR_DATA));
    }

    /**
     * The yaw choice is updated only when enabling; disabling keeps the previous value and, on the
     * handler thread, empties the matrix list.
     */
    public void calculateMatrix(boolean calculate, boolean withoutYawRotation) {
        if (calculate) {
            mWithoutYawRotation = withoutYawRotation;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_CALCULATE_MATRIX, calculate ? 1 : 0, 0));
    }

    /**
     * After clearing, getStabilizerMatrix returns false until new matrices are computed.
     */
    private void onCalculateMatrix(boolean calculate) {
        mCalculateMatrix = calculate;
        if (!calculate) {
            Log.i(TAG, "clear cached matrix");
            mMatrixList.clear();
        }
    }

    /**
     * Blocks until the handler thread has applied the matrix, so every peek handled afterwards
     * uses it.
     */
    public void updateGyroRebaseMatrix(float[] mat) {
        final TaskWaiter waiter = new TaskWaiter();

        final Object[] msgObj = new Object[2];
        msgObj[0] = mat;
        msgObj[1] = waiter;

        mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_GYRO_REBASE_MATRIX, msgObj));

        waiter.await();
    }

    private void onUpdateGyroRebaseMatrix(float[] mat) {
        if (mat != null) {
            mGyroRebaseMatrix = mat.clone();
        } else {
            mGyroRebaseMatrix = null;
        }
    }

    /**
     * Quits and joins the handler thread so no handler code runs afterwards. Looper.quit discards
     * pending messages, so a queued stop-dump message never runs; the dump file is therefore
     * closed here if still open.
     */
    public void release() {
        if (mReleased) {
            return;
        }

        if (mRecordStarted) {
            Log.w(TAG, "release record: recording not stopped");
        }

        mSensorService.deActive();
        if (mHandlerThread != null) {
            mHandlerThread.quit();

            try {
                mHandlerThread.join();
            } catch (InterruptedException e) {
                // An interrupt is only printed; release continues and still marks itself released.
                e.printStackTrace();
            }

            mHandlerThread = null;
            mHandler = null;

            if (mDumpFos != null) {
                onStopDumpData();
            }
        }

        if (mGyroStabilizer != null) {
            mGyroStabilizer.release();
            mGyroStabilizer = null;
        }

        mReleased = true;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * firstFrameSysTimeNs must be on the System.nanoTime() clock, since it is compared with sample
     * sysTimeNs values; a second call before stopRecordGyro throws.
     */
    public void startRecordGyro(long firstFrameSysTimeNs) {
        if (mRecordStarted) {
            throw new RuntimeException("gyro record started already");
        }

        Log.i(TAG, "first frame sys time: " + firstFrameSysTimeNs + ", cur time: " + System.nanoTime());

        mRecordStarted = true;
        mFirstFrameSysTimeNs = firstFrameSysTimeNs;
        mRecordResult = new GyroDataCollection();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_START_RECORD_GYRO));
    }

    /**
     * Back-fills from the cache, setting timestampMs on the cached objects themselves, so the
     * cache and the result share instances. Example: a sample 150 ms before the first frame gets
     * -150; one 250 ms before is skipped.
     */
    private void onStartRecordGyro() {
        mRecording = true;

        for (GyroField gyroField : mLatestGryoData) {
            long delta = gyroField.sysTimeNs - mFirstFrameSysTimeNs;
            if (delta >= -LEADING_DURATION_NS) {
                gyroField.timestampMs = Math.round(delta / 1e6);
                mRecordResult.gyroFields.add(gyroField);
            }
        }
    }

    /**
     * Waits for the handler thread to clear mRecording, so no sample is appended to the result
     * after it is handed back. Without a prior start it returns an empty collection.
     */
    public GyroDataCollection stopRecordGyro() {
        if (!mRecordStarted) {
            Log.w(TAG, "gyro record not start yet");
            return new GyroDataCollection();
        }

        mRecordStarted = false;
        final TaskWaiter waiter = new TaskWaiter();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORD_GYRO, waiter));
        waiter.await();

        mRecordResult.timeOffset = 0;

        GyroDataCollection result = mRecordResult;
        mRecordResult = null;

        // The rebase matrix current at stop time is applied to every recorded sample; applyMatrix
        // returns new arrays, which replace the stored ones.
        if (mGyroRebaseMatrix != null) {
            // rebase gyro data
            for (GyroField gyroField : result.gyroFields) {
                gyroField.accels = applyMatrix(gyroField.accels, mGyroRebaseMatrix);
                gyroField.gyros = applyMatrix(gyroField.gyros, mGyroRebaseMatrix);
            }
        }

        return result;
    }

    private void onStopRecordGyro() {
        mRecording = false;
    }

    /**
     * Skips the whole step if either sensor has no reading. Otherwise it computes a matrix when
     * enabled, caches the sample, and appends it to an active recording.
     */
    private void onPeekSensorData() {
        // Taken once, before the sensors are read, and used both for the matrix timestamp and for
        // the cached sample.
        final long systemTime = System.nanoTime();
        final long timeNanoSec = systemTime - mTimeOffset;

        if (!mSensorService.getAccelData(mAccelData) || !mSensorService.getGyroData(mGyroData)) {
            return;
        }

        if (!mFeedingStarted) {
            mFeedingStarted = true;
            Log.i(TAG, "feeding start");
        }

        double timestampSec = timeNanoSec / 1e9;

        // Divides by standard gravity, so a reading of 9.80665 becomes 1.0.
        mAccelData[0] /= 9.80665;
        mAccelData[1] /= 9.80665;
        mAccelData[2] /= 9.80665;

        if (mCalculateMatrix) {
            double[] matrix = new double[9];

            float[] accelData = mAccelData;
            float[] gyroData = mGyroData;
            // Rebased copies go only to the stabilizer; cached and recorded samples keep unrebased
            // values and are rebased in stopRecordGyro.
            if (mGyroRebaseMatrix != null) {
                // rebase gyro data
                accelData = applyMatrix(mAccelData, mGyroRebaseMatrix);
                gyroData = applyMatrix(mGyroData, mGyroRebaseMatrix);
            }

            mGyroStabilizer.inputGyroData(accelData, gyroData, timestampSec);
            if (mWithoutYawRotation) {
                mGyroStabilizer.getPredictedMatrixWithoutYawRoation(matrix, 0);
            } else {
                mGyroStabilizer.getPredictedMatrix(matrix, 0);
            }

            MatrixInfo matrixInfo = new MatrixInfo();
            matrixInfo.matrix = matrix;
            matrixInfo.timestamp = timestampSec;
            // addMatrix rejects a timestamp older than the last one; each stored time comes from a
            // nanoTime read taken after the previous one.
            mMatrixList.addMatrix(matrixInfo);
        }

        GyroField curGryo = new GyroField(systemTime, 0, mAccelData, mGyroData);
        mLatestGryoData.addLast(curGryo);
        // Keeps the cache at MAX_CACHE_ITEMS by dropping the oldest sample.
        if (mLatestGryoData.size() > MAX_CACHE_ITEMS) {
            mLatestGryoData.removeFirst();
        }

        if (mRecording) {
            long deltaFromStart = curGryo.sysTimeNs - mFirstFrameSysTimeNs;
            if (deltaFromStart >= -LEADING_DURATION_NS) {
                // Integer division truncates toward zero while the back-fill rounds: a delta of
                // -1.7 ms gives -1 here but -2 there.
                curGryo.timestampMs = deltaFromStart / 1000000;
                mRecordResult.gyroFields.add(curGryo);
            } else {
                Log.w(TAG, "gyro data too early ahead of the first frame, won't record currently(" +
                        curGryo.sysTimeNs + "," + mFirstFrameSysTimeNs + ")");
            }
        }
    }

    /**
     * out[i] is row i of mat dotted with in, so mat needs at least nine elements; an identity
     * matrix returns a copy of in.
     */
    private float[] applyMatrix(float[] in, float[] mat) {
        float[] out = new float[3];
        for (int i = 0; i < out.length; i++) {
            int col = i * 3;
            out[i] = mat[col] * in[0] + mat[col + 1] * in[1] + mat[col + 2] * in[2];
        }
        return out;
    }

    /**
     * Copies the nine values in order and adds zero translation with w = 1. Read column-major, as
     * OpenGL does, the result is the transpose of the row-major input.
     */
    private static void matrix3x3To4x4(double[] mat3x3, float[] mat4x4) {
        // convert to opengl matrix
        mat4x4[0] = (float) mat3x3[0];
        mat4x4[1] = (float) mat3x3[1];
        mat4x4[2] = (float) mat3x3[2];
        mat4x4[3] = 0;

        mat4x4[4] = (float) mat3x3[3];
        mat4x4[5] = (float) mat3x3[4];
        mat4x4[6] = (float) mat3x3[5];
        mat4x4[7] = 0;

        mat4x4[8] = (float) mat3x3[6];
        mat4x4[9] = (float) mat3x3[7];
        mat4x4[10] = (float) mat3x3[8];
        mat4x4[11] = 0;

        mat4x4[12] = 0;
        mat4x4[13] = 0;
        mat4x4[14] = 0;
        mat4x4[15] = 1;
    }

    /**
     * Converts the frame time to seconds since construction and takes the latest matrix not after
     * it, or the oldest one if the time precedes all of them. Returns false only when the list is
     * empty; outMatrix needs 16 elements.
     */
    public boolean getStabilizerMatrix(long sysTimeNano, float[] outMatrix) {
        double timeNanoSec = sysTimeNano - mTimeOffset;

        MatrixInfo result = mMatrixList.getMatrix(timeNanoSec / 1e9 + 0);
        if (result == null) {
            Log.i(TAG, "get stabilizer matrix: no sensor data currently");
            return false;
        }

        matrix3x3To4x4(result.matrix, outMatrix);
        return true;
    }

    /**
     * Opens the file on the caller thread and rethrows IOException unchecked. progressDumpTime is
     * the delay in milliseconds between dump lines, and systemTimeNano is the zero for their
     * times.
     */
    public void startDumpData(long systemTimeNano, int progressDumpTime, String path) {
        if (mDumpDataStarted) {
            return;
        }

        mSystemTimeNs = systemTimeNano;
        mDumpDataIntervalMs = progressDumpTime;

        try {
            mDumpFos = new FileOutputStream(path);
            mPrintStream = new PrintStream(mDumpFos);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_START_DUMP_DATA, 10));
    }

    /**
     * Starts the dump loop, which keeps posting MSG_DUMP_DATA until mDumpDataStarted is cleared.
     */
    private void onStartDumpData() {
        Log.i(TAG, "start dump data");
        mDumpDataStarted = true;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DUMP_DATA));
    }

    public void stopDumpData() {
        if (!mDumpDataStarted) {
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_DUMP_DATA));
    }

    /**
     * Nulling mDumpFos tells release() the file is already closed.
     */
    private void onStopDumpData() {
        Log.i(TAG, "stop dump data");
        mDumpDataStarted = false;

        try {
            mPrintStream.close();
            mDumpFos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mDumpFos = null;
    }

    private static final int MSG_DUMP_DATA = 2;
    private static final int MSG_START_DUMP_DATA = 3;
    private static final int MSG_STOP_DUMP_DATA = 4;
    private static final int MSG_START_RECORD_GYRO = 5;
    private static final int MSG_STOP_RECORD_GYRO = 6;
    private static final int MSG_PEEK_SENSOR_DATA = 7;
    private static final int MSG_CALCULATE_MATRIX = 8;
    private static final int MSG_UPDATE_GYRO_REBASE_MATRIX = 9;

    private long mSystemTimeNs;
    private int mDumpDataIntervalMs;
    private boolean mDumpDataStarted;
    private FileOutputStream mDumpFos;
    private PrintStream mPrintStream;

    /**
     * Reads the sensors independently of the peek loop and writes one line, ms_gx_gy_gz_ax_ay_az,
     * with accel in g, e.g. 1234_0.01_-0.02_0.0_0.0_0.0_1.0.
     */
    private void onDumpData() {
        long curTimeNs = System.nanoTime();
        // Milliseconds since the time passed to startDumpData.
        long dataTimeMs = (curTimeNs - mSystemTimeNs) / 1000000;
        if (!mSensorService.getAccelData(mAccelData) || !mSensorService.getGyroData(mGyroData)) {
            return;
        }

        // normalize
        mAccelData[0] /= 9.80665;
        mAccelData[1] /= 9.80665;
        mAccelData[2] /= 9.80665;

        mPrintStream.print(dataTimeMs);
        mPrintStream.print('_');
        mPrintStream.print(mGyroData[0]);
        mPrintStream.print('_');
        mPrintStream.print(mGyroData[1]);
        mPrintStream.print('_');
        mPrintStream.print(mGyroData[2]);
        mPrintStream.print('_');
        mPrintStream.print(mAccelData[0]);
        mPrintStream.print('_');
        mPrintStream.print(mAccelData[1]);
        mPrintStream.print('_');
        mPrintStream.print(mAccelData[2]);
        mPrintStream.println();
    }

    /**
     * Holds the Stabilizer weakly; once it has been collected, messages are dropped and both
     * self-posting loops stop.
     */
    private static class StabilizerHandler extends Handler {
        private WeakReference<Stabilizer> mStabilizer;

        public StabilizerHandler(Looper looper, Stabilizer stabilizer) {
            super(looper);

            mStabilizer = new WeakReference<>(stabilizer);
        }

        @Override
        public void handleMessage(Message msg) {
            Stabilizer stabilizer = mStabilizer.get();
            if (stabilizer == null) {
                return;
            }

            switch (msg.what) {
                case MSG_DUMP_DATA: {
                    if (!stabilizer.mDumpDataStarted) {
                        return;
                    }

                    stabilizer.onDumpData();

                    // The interval is counted from the end of each dump, so the real spacing is
                    // the interval plus the dump's own time.
                    stabilizer.mHandler.sendMessageDelayed(
                            stabilizer.mHandler.obtainMessage(MSG_DUMP_DATA),
                            stabilizer.mDumpDataIntervalMs);
                    break;
                }
                case MSG_START_DUMP_DATA: {
                    if (!stabilizer.mDumpDataStarted) {
                        stabilizer.onStartDumpData();
                    }
                    break;
                }
                case MSG_STOP_DUMP_DATA: {
                    if (stabilizer.mDumpDataStarted) {
                        stabilizer.onStopDumpData();
                    }
                    break;
                }
                case MSG_START_RECORD_GYRO: {
                    stabilizer.onStartRecordGyro();
                    break;
                }
                case MSG_STOP_RECORD_GYRO: {
                    stabilizer.onStopRecordGyro();

                    TaskWaiter waiter = (TaskWaiter) msg.obj;
                    waiter.done();
                    break;
                }
                case MSG_PEEK_SENSOR_DATA: {
                    // The target is fixed before the work so that processing time is subtracted.
                    // With a 5000 µs period and 1200 µs of work, the delay is 3800 µs, which
                    // truncates to 3 ms.
                    long nextTime = System.nanoTime() / 1000 + stabilizer.mStabilizerSamplePeriodUs;
                    stabilizer.onPeekSensorData();

                    long sleepTimeUs = nextTime - System.nanoTime() / 1000;
                    // An overrun schedules the next peek immediately instead of passing a negative
                    // delay.
                    if (sleepTimeUs < 0) {
                        Log.w(TAG, "stabilizer process speed slower than sample period");
                        sleepTimeUs = 0;
                    }
                    stabilizer.mHandler.sendMessageDelayed(
                            stabilizer.mHandler.obtainMessage(MSG_PEEK_SENSOR_DATA),
                            sleepTimeUs / 1000);
                    break;
                }
                case MSG_CALCULATE_MATRIX: {
                    stabilizer.onCalculateMatrix(msg.arg1 != 0);
                    break;
                }
                case MSG_UPDATE_GYRO_REBASE_MATRIX: {
                    float[] mat = (float[]) ((Object[]) msg.obj)[0];
                    TaskWaiter waiter = (TaskWaiter) ((Object[]) msg.obj)[1];
                    stabilizer.onUpdateGyroRebaseMatrix(mat);
                    waiter.done();
                    break;
                }
                default: {
                    Log.e(TAG, "unknown message: " + msg.what);
                    break;
                }
            }
        }
    }

    /**
     * timestamp is in seconds since the Stabilizer was constructed.
     */
    private static class MatrixInfo {
        // row-major 3x3 matrix
        double[] matrix;
        double timestamp;
    }

    /**
     * Synchronized because the handler thread adds and clears entries while getStabilizerMatrix
     * reads from the caller's thread. addMatrix keeps the entries sorted by ascending timestamp.
     */
    private static class MatrixList {
        private ArrayList<MatrixInfo> mQueue;
        private int mCapacity;

        public MatrixList(int capacity) {
            mCapacity = capacity;
            mQueue = new ArrayList<>();
        }

        public synchronized void clear() {
            mQueue.clear();
        }

        public synchronized void addMatrix(MatrixInfo matrixInfo) {
            // An equal timestamp is accepted; only a strictly older one is rejected.
            if (!mQueue.isEmpty() && mQueue.get(mQueue.size() - 1).timestamp > matrixInfo.timestamp) {
                Log.e(TAG, "matrix info error, failed add matrix");
                return;
            }

            // Evicts the oldest entry at capacity; remove(0) shifts every remaining element.
            if (mQueue.size() >= mCapacity) {
                mQueue.remove(0);
            }
            mQueue.add(matrixInfo);
        }

        // latest matrix whose timestamp is not after the given one, or the first if none
        public synchronized MatrixInfo getMatrix(double timeStamp) {
            if (mQueue.isEmpty()) {
                return null;
            }

            // For times [1.0, 2.0, 3.0] and a query of 2.5: mid 1 (2.0) sets low to 1, then mid 2
            // (3.0) sets hi to 1, so 2.0 is returned. A query of 0.5 ends at index 0.
            int low = 0;
            int hi = mQueue.size() - 1;
            while (low != hi) {
                // Rounding mid up makes low advance when hi equals low + 1, so the loop always
                // ends.
                int mid = (low + hi + 1) / 2;

                if (mQueue.get(mid).timestamp > timeStamp) {
                    hi = mid - 1;
                } else {
                    low = mid;
                }
            }

            return mQueue.get(low);
        }
    }
}
