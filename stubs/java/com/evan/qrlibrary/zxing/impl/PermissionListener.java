// Stands in for the QR library's PermissionListener: hears whether the camera permission was granted.
package com.evan.qrlibrary.zxing.impl;

public interface PermissionListener {
    void onGranted();

    void onDenied();

    /** Asks for the camera permission on the scanner's behalf and answers the listener. */
    interface RequestPermission {
        void request(PermissionListener listener);
    }
}
