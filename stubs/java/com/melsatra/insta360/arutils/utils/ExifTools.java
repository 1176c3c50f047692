// Stands in for the camera SDK's EXIF helper (copies the tags that ExifInterface knows).
package com.melsatra.insta360.arutils.utils;

import android.media.ExifInterface;

import java.lang.reflect.Field;

public class ExifTools {
    public static void copyExifFromOtherFile(String from, String to) throws Exception {
        ExifInterface source = new ExifInterface(from);
        ExifInterface target = new ExifInterface(to);
        for (Field field : ExifInterface.class.getFields()) {
            if (!field.getName().startsWith("TAG_") || field.getType() != String.class) continue;
            String tag = (String) field.get(null);
            String value = source.getAttribute(tag);
            if (value != null) target.setAttribute(tag, value);
        }
        target.saveAttributes();
    }
}
