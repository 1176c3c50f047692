/*
 * A CameraIOException that carries only a message, with no cause.
 */
package com.melsatra.minicamera.exception;

public class StorageFileEmptyException extends CameraIOException {

    public StorageFileEmptyException(String message) {
        super(message);
    }

}
