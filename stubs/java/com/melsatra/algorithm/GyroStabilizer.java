// Stands in for the camera SDK's native gyro stabilizer (native layer stand-in: identity matrices).
package com.melsatra.algorithm;

public class GyroStabilizer {
    public GyroStabilizer(int type, int n) {
    }

    public void inputGyroData(float[] accels, float[] gyros, double timestampSec) {
    }

    public void getPredictedMatrix(double[] matrix, double time) {
        matrix[0] = matrix[4] = matrix[8] = 1;
    }

    public void getPredictedMatrixWithoutYawRoation(double[] matrix, double time) {
        matrix[0] = matrix[4] = matrix[8] = 1;
    }

    public void release() {
    }
}
