// Stands in for the camera SDK's player callback.
package com.melsatra.insta360.sdk.render.player;

public interface PlayerCallback {
}
