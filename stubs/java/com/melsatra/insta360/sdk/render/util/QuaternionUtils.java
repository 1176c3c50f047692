// Stands in for the camera SDK's quaternion helpers: euler angles in degrees as {pitch, roll, yaw}.
package com.melsatra.insta360.sdk.render.util;

import org.rajawali3d.math.Quaternion;

public class QuaternionUtils {
    public static double[] quaternion2euler(Quaternion q) {
        return new double[]{Math.toDegrees(q.getRotationX()), Math.toDegrees(q.getRotationZ()), Math.toDegrees(q.getRotationY())};
    }

    public static Quaternion angleQuaternion(double yaw, double pitch, double roll) {
        return new Quaternion().fromEuler(yaw, pitch, roll);
    }
}
