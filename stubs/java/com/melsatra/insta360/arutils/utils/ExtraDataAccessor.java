// Stands in for the camera SDK's extra-data accessor marker.
package com.melsatra.insta360.arutils.utils;

public interface ExtraDataAccessor {
}
