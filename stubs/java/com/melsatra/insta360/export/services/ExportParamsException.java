// Stands in for the camera SDK's export parameter error.
package com.melsatra.insta360.export.services;

public class ExportParamsException extends Exception {
    public ExportParamsException(String message) {
        super(message);
    }
}
