// Stands in for the camera SDK's stream dump (device stand-in: dumps nothing).
package com.melsatra.minicamera;

public class ByteDump {
    public void release() {
    }
}
