// Stands in for the camera SDK's source error.
package com.melsatra.insta360.arutils.exception;

public class SourceException extends Exception {
    public SourceException(String message) {
        super(message);
    }
}
