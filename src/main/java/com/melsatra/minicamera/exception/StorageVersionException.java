/*
 * A message-only subtype of CameraIOException, with no cause constructor.
 */
package com.melsatra.minicamera.exception;

public class StorageVersionException extends CameraIOException {

    public StorageVersionException(String message) {
        super(message);
    }

}
