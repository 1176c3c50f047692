// Stands in for the camera SDK's data layout version (data type).
package com.melsatra.minicamera;

public class CameraDataLayoutVersion {
    public int major;
    public int minor;
}
