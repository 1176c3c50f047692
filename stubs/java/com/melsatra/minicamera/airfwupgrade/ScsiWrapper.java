// Stands in for the camera SDK's SCSI burner (native layer stand-in: does nothing).
package com.melsatra.minicamera.airfwupgrade;

public class ScsiWrapper {
    public static int nativeJniMain(String[] args) {
        return -1;
    }
}
