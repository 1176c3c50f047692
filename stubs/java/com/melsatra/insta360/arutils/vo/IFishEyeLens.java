// Stands in for the camera SDK's fisheye lens description.
package com.melsatra.insta360.arutils.vo;

public interface IFishEyeLens {
    float getCenterX();
    float getCenterY();
    float getCenterR();
    float getOriginWidth();
    float getOriginHeight();
    double getPitchAngle();
    double getYawAngle();
    double getRollAngle();
    double getFieldOfView();
    float getBlendWidth();
    double map(double angle);
}
