// Stands in for the camera SDK's render methods (data type).
package com.melsatra.minicamera.render;

public enum RenderMethod { PlanarKeep, DualFishEyeStitchingPlanar }
