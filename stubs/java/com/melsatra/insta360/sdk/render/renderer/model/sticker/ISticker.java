// Stands in for the camera SDK's sticker interface.
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import android.content.Context;

import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.math.Matrix4;

public interface ISticker {
    String getName();

    void setTag(Object tag);

    Object getTag();

    ATexture getTexture();

    boolean isLogoMode();

    void initMaterial();

    ATexture updateTexture(Context context, int resourceId);

    ATexture updateTexture(String path);

    ATexture updateTexture(ATexture texture, int width, int height);

    void initModel(RenderModel renderModel);

    void setPreMatrix(Matrix4 preMatrix);

    void setPostMatrix(Matrix4 postMatrix);
}
