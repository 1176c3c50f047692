// Stands in for the camera SDK's still-image gyro controller (a renderer stand-in: no correction).
package com.melsatra.insta360.sdk.render.controller.gyro;

import org.rajawali3d.math.Quaternion;

public class CImageGyroController {
    public CImageGyroController(float[] gyro) {
    }

    public Quaternion getGyroQuaternion() {
        return new Quaternion();
    }
}
