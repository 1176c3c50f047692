// Stands in for the camera SDK's recorded gyro samples (data type).
package com.melsatra.minicamera;

import java.util.ArrayList;
import java.util.List;

public class GyroDataCollection {
    public List<GyroField> gyroFields = new ArrayList<>();
    public long timeOffset;
}
