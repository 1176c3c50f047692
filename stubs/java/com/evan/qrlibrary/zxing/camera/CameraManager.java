// Stands in for the QR library's CameraManager: switches the torch of the first camera that has a flash.
package com.evan.qrlibrary.zxing.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

/** The scanner stand-in holds no camera, so the torch can be set through the camera2 service. */
public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Context context;

    private CameraManager() {
    }

    /** Called by CaptureFragment; until then the light calls do nothing. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    public void openLight() {
        setTorch(true);
    }

    public void offLight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        android.hardware.camera2.CameraManager cameras =
                (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameras.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameras.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.w("CameraManager", "torch not switched", e);
        }
    }
}
