/*
 * Saves a picture file where the gallery finds it, copying the file in 8 KB chunks.
 */
package com.garretro.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

    /** Copies the image into the public pictures folder and tells the media scanner. */
    public static void saveImageToGallery(Context context, String path) {
        File source = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Does nothing when the source is not a regular file or the pictures folder can't be made.
        if (!source.isFile() || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        // Keeps the source's name, so a file of that name already in the folder is overwritten.
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy leaves no partial file behind and skips the scan.
            target.delete();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
    }
}
