/*
 * Extends IOException directly, so a CameraIOException catch won't catch it.
 */
package com.melsatra.minicamera.exception;

import java.io.IOException;

public class UsbIOException extends IOException {

    public UsbIOException(String message) {
        super(message);
    }

}
