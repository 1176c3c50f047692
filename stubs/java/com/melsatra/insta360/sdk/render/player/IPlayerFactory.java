// Stands in for the camera SDK's player factory.
package com.melsatra.insta360.sdk.render.player;

import org.rajawali3d.materials.textures.ISurfacePlayer;

public interface IPlayerFactory {
    ISurfacePlayer makePlayer(PlayerCallback callback);
}
