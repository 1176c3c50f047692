// Stands in for the camera SDK's model types (data type).
package com.melsatra.insta360.arutils.source;

public enum MODEL_TYPE { NORMAL, SPHERICAL_TOP_BOTTOM, SPHERICAL_LEFT_RIGHT }
