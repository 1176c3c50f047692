/*
 * Watches USB broadcasts and posts event code 509 on the default EventBus when a device with
 * vendor id 11802 is attached.
 */
package com.garretro.task.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.garretro.base.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class UsbBroadcastReceiver extends BroadcastReceiver {

    public static final int DEVICE_VENDORID = 11802;
    public static final String USB_ACTION = "android.hardware.usb.action.USB_DEVICE_ATTACHED";

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Intents with no device extra, or from any other vendor, are ignored before the action is
        // examined.
        if (usbDevice != null && usbDevice.getVendorId() == DEVICE_VENDORID) {
            // ATTACH
            if (intent.getAction().equals(USB_ACTION)) {
                EventBus.getDefault().post(new EventMessage<>(509));
            }
        }
    }
}
