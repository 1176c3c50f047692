// Stands in for the camera SDK's sticker factory (a renderer stand-in: stickers that only carry a name).
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import android.content.Context;

import org.rajawali3d.math.vector.Vector3;

public class StickerFactory {
    public static StickerInfo createStickerInfo(int resId, int angle, int rotation, boolean logoMode) {
        return new StickerInfo(resId, angle, rotation, logoMode);
    }

    public static ISticker createSphericalSticker(Context context, final String id, int resId, double angle, Vector3 center,
                                                  float rotation, float alpha, boolean logoMode) {
        return () -> id;
    }

    public static ISticker createPlanarSticker(Context context, final String id, int resId, double angle, float rotation,
                                               float alpha, boolean logoMode) {
        return () -> id;
    }

    public static ISticker createSphericalSticker(Context context, final String id, String file, double angle, Vector3 center,
                                                  float rotation, float alpha, boolean logoMode) {
        return () -> id;
    }

    public static ISticker createPlanarSticker(Context context, final String id, String file, double angle, float rotation,
                                               float alpha, boolean logoMode) {
        return () -> id;
    }
}
