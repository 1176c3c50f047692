// Stands in for the camera SDK's EXIF copier (metadata stand-in: copies nothing).
package com.melsatra.insta360.arutils.utils;

public class ExifTools {
    public static void copyExifFromOtherFile(String from, String to) {
    }
}
