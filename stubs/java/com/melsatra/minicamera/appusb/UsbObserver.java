// Stands in for the camera SDK's USB observer.
package com.melsatra.minicamera.appusb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;

public abstract class UsbObserver {
    public abstract Handler getHandler();

    public void onDeviceAttached(UsbDevice device, DeviceFilter filter) {
    }

    public abstract void onDeviceDetached(UsbDevice device, DeviceFilter filter);

    public abstract void onDeviceOpenComplete(UsbDevice device, UsbDeviceConnection conn, DeviceFilter filter, int err);
}
