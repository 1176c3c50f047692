// Stands in for the camera SDK's export request interface.
package com.melsatra.insta360.export.services;

public interface IRequest {
    String getId();
    boolean isForegroundTask();
    String notificationTitle();
    String notificationContent();
}
