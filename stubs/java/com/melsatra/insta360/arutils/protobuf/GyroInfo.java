// Stands in for the camera SDK's gyro sample (data type).
package com.melsatra.insta360.arutils.protobuf;

public class GyroInfo {
    private long timestamp;
    private double gravity_x, gravity_y, gravity_z, rotation_x, rotation_y, rotation_z;

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public double getGravity_x() { return gravity_x; }
    public void setGravity_x(double v) { gravity_x = v; }
    public double getGravity_y() { return gravity_y; }
    public void setGravity_y(double v) { gravity_y = v; }
    public double getGravity_z() { return gravity_z; }
    public void setGravity_z(double v) { gravity_z = v; }
    public double getRotation_x() { return rotation_x; }
    public void setRotation_x(double v) { rotation_x = v; }
    public double getRotation_y() { return rotation_y; }
    public void setRotation_y(double v) { rotation_y = v; }
    public double getRotation_z() { return rotation_z; }
    public void setRotation_z(double v) { rotation_z = v; }
}
