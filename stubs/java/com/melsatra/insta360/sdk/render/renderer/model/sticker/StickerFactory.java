// Stands in for the camera SDK's sticker factory: spherical stickers are the SDK's SphericalStickerModel; planar
// ones are a renderer stand-in that only holds its texture.
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public class StickerFactory {
    private static final float SPHERE_RADIUS = 100;
    private static final int SEGMENTS = 32;

    public static StickerInfo createStickerInfo(int resId, int angle, int rotation, boolean logoMode) {
        return new StickerInfo(resId, angle, rotation, logoMode);
    }

    public static int[] getImageOptions(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] getImageOptions(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static ISticker createSphericalSticker(Context context, String id, int resId, double angle, Vector3 center,
                                                  float rotation, float alpha, boolean logoMode) {
        return spherical(id, BitmapFactory.decodeResource(context.getResources(), resId), angle, center, rotation, alpha, logoMode);
    }

    public static ISticker createSphericalSticker(Context context, String id, String file, double angle, Vector3 center,
                                                  float rotation, float alpha, boolean logoMode) {
        return spherical(id, BitmapFactory.decodeFile(file), angle, center, rotation, alpha, logoMode);
    }

    public static ISticker createPlanarSticker(Context context, String id, int resId, double angle, float rotation,
                                               float alpha, boolean logoMode) {
        return new PlanarSticker(id, new Texture(id, "sticker_p_" + System.currentTimeMillis(),
                BitmapFactory.decodeResource(context.getResources(), resId)), logoMode);
    }

    public static ISticker createPlanarSticker(Context context, String id, String file, double angle, float rotation,
                                               float alpha, boolean logoMode) {
        return new PlanarSticker(id, new Texture(id, "sticker_p_" + System.currentTimeMillis(), BitmapFactory.decodeFile(file)), logoMode);
    }

    private static ISticker spherical(String id, Bitmap bitmap, double angle, Vector3 center, float rotation, float alpha,
                                      boolean logoMode) {
        float scale = (float) Math.hypot(bitmap.getWidth() / 2D, bitmap.getHeight() / 2D);
        SphericalStickerModel sticker = new SphericalStickerModel(id, SPHERE_RADIUS, SEGMENTS, bitmap.getWidth(), bitmap.getHeight(),
                scale, angle, rotation, alpha, new Texture(id, "sticker_s_" + System.currentTimeMillis(), bitmap), logoMode);
        sticker.setName(id);
        if (center != null) sticker.setRotationCenter(center);
        return sticker;
    }

    private static class PlanarSticker extends Object3D implements ISticker {
        private final boolean mLogoMode;
        private ATexture mTexture;
        private Object mTag;

        PlanarSticker(String id, ATexture texture, boolean logoMode) {
            setName(id);
            mTexture = texture;
            mLogoMode = logoMode;
        }

        @Override
        public void setTag(Object tag) {
            mTag = tag;
        }

        @Override
        public Object getTag() {
            return mTag;
        }

        @Override
        public ATexture getTexture() {
            return mTexture;
        }

        @Override
        public boolean isLogoMode() {
            return mLogoMode;
        }

        @Override
        public void initMaterial() {
        }

        @Override
        public ATexture updateTexture(Context context, int resourceId) {
            return updateTexture(new Texture(getName(), "sticker_p_" + System.currentTimeMillis(),
                    BitmapFactory.decodeResource(context.getResources(), resourceId)), 0, 0);
        }

        @Override
        public ATexture updateTexture(String path) {
            return updateTexture(new Texture(getName(), "sticker_p_" + System.currentTimeMillis(), BitmapFactory.decodeFile(path)), 0, 0);
        }

        @Override
        public ATexture updateTexture(ATexture texture, int width, int height) {
            mTexture = texture;
            return texture;
        }

        @Override
        public void initModel(RenderModel renderModel) {
        }

        @Override
        public void setPreMatrix(Matrix4 preMatrix) {
        }

        @Override
        public void setPostMatrix(Matrix4 postMatrix) {
        }
    }
}
