package com.garretro.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /** A folder under external storage, e.g. "/dm_Insta360/", made if missing. */
    public static File createFileDir(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where the drawn signatures are saved. */
    public static String getSignPath() {
        return createFileDir("/dm_sign/").getAbsolutePath();
    }

    /** The app's cache folder (external if there is one), or its sub-folder type. */
    public static File getCacheDirectory(Context context, String type) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = type == null ? cache : new File(cache, type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes the files directly in the folder. */
    public static void deleteFilesByDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static void cleanExternalCache(Context context) {
        if (context != null) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }
}
