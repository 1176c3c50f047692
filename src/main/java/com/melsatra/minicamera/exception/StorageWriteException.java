/*
 * A CameraIOException that is built from a message alone.
 */
package com.melsatra.minicamera.exception;

public class StorageWriteException extends CameraIOException {

    public StorageWriteException(String message) {
        super(message);
    }

}
