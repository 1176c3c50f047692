/*
 * A message-only CameraIOException, so one CameraIOException catch handles it.
 */
package com.melsatra.minicamera.exception;

public class StorageFileNotExistException extends CameraIOException {

    public StorageFileNotExistException(String message) {
        super(message);
    }

}
