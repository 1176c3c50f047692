// Stands in for the camera SDK's sticker interface.
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

public interface ISticker {
    String getName();
}
