// Stands in for the camera SDK's touch controller (a renderer stand-in: holds its layers, reads no gestures).
package com.melsatra.insta360.sdk.render.controller;

import android.content.Context;

import org.rajawali3d.ATransformable3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;

public class GestureController {
    private ATransformable3D[] mHolders;
    private boolean mEnabled;

    public GestureController(Context context, Camera camera) {
    }

    public void setHolders(ATransformable3D... holders) {
        mHolders = holders;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public static Matrix4 getMatrixFromEuler(float[] euler) {
        return new Quaternion().fromEuler(euler[0], euler[1], euler[2]).toRotationMatrix();
    }
}
