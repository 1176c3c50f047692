// Stands in for the camera SDK's source types (data type).
package com.melsatra.insta360.arutils.source;

public enum SOURCE_TYPE { VIDEO, IMAGE }
