/*
 * A CameraIOException subtype whose only constructor takes a message.
 */
package com.melsatra.minicamera.exception;

public class StorageInvalidDataException extends CameraIOException {

    public StorageInvalidDataException(String message) {
        super(message);
    }

}
