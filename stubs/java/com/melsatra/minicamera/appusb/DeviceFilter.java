// Stands in for the camera SDK's USB device filter.
package com.melsatra.minicamera.appusb;

import android.hardware.usb.UsbDevice;

public interface DeviceFilter {
    boolean filter(UsbDevice device);
}
