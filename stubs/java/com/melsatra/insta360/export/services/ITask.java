// Stands in for the camera SDK's export task type.
package com.melsatra.insta360.export.services;

public interface ITask {
    boolean isRunning();

    void cancel();
}
