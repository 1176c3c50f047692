// Stands in for the camera SDK's touchable area of a render model.
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import android.view.MotionEvent;

import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import org.rajawali3d.math.vector.Vector3;

public interface ITouchArea {
    boolean contains(int[] surfaceParams, float x, float y, Vector3 rayPoint);

    int onAreaTouched(MotionEvent event, RenderModel renderModel, int[] dimensions);

    void setUnselected();

    boolean onAreaMultiTouched(MotionEvent event);
}
