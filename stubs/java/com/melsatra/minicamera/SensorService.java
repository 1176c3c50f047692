// Stands in for the camera SDK's sensor service (a device stand-in: no readings).
package com.melsatra.minicamera;

import android.content.Context;

public class SensorService {
    public SensorService(Context context) {
    }

    public void active() {
    }

    public void deActive() {
    }

    public boolean getAccelData(float[] data) {
        return false;
    }

    public boolean getGyroData(float[] data) {
        return false;
    }
}
