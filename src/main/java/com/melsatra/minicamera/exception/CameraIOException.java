/*
 * An IOException subtype that the Storage exceptions extend, so one catch covers them all; it can
 * be built from a message, a cause, both or neither.
 */
package com.melsatra.minicamera.exception;

import java.io.IOException;

public class CameraIOException extends IOException {

    public CameraIOException(String message) {
        super(message);
    }

    public CameraIOException() {
    }

    public CameraIOException(Throwable cause) {
        super(cause);
    }

    public CameraIOException(String message, Throwable cause) {
        super(message, cause);
    }

}
