/*
 * Callback base class with empty default handlers, so subclasses override only the notifications
 * they need.
 */
package com.melsatra.minicamera;

public class InfoUpdateListener {
    public void onRecordFpsUpdate(int fps) {}
    public void onLivePushStarted(String notice) {}
}
