/*
 * Holds one motion sample with a system-time and a device timestamp, plus copies of the
 * acceleration and gyro arrays, so later changes by the caller don't alter it.
 */
package com.melsatra.minicamera;

class GyroField {
    public long sysTimeNs;
    public long timestampMs;
    public float[] accels;
    public float[] gyros;

    public GyroField(long sysTimeNs, long timestampMs, float[] accels, float[] gyros) {
        this.sysTimeNs = sysTimeNs;
        this.timestampMs = timestampMs;
        this.accels = accels.clone();
        this.gyros = gyros.clone();
    }
}
