// Stands in for the camera SDK's USB service (a device stand-in: finds devices, opens none).
package com.melsatra.minicamera.appusb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class AppUsbService {
    private final UsbManager mUsbManager;

    public AppUsbService(Context context) {
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public UsbDevice getDevice(DeviceFilter filter) {
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (filter.filter(device)) return device;
        }
        return null;
    }

    public void addObserver(DeviceFilter filter, UsbObserver observer) {
    }

    public void openDevice(final UsbDevice device) {
    }

    public void closeDevice(UsbDevice device) {
    }

    public void release() {
    }

    public String getUsbSysPath() {
        return "";
    }
}
