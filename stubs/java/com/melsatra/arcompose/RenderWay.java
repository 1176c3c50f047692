// Stands in for the compose layer's render ways (data type).
package com.melsatra.arcompose;

public enum RenderWay { DirectDecoding, PlanarKeep, DualFishEyeStitchingPlanar }
