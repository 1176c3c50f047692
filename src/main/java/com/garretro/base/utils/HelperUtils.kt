/*
 * Downscales images into a cache folder and writes bitmaps to PNG files. For each source,
 * getCompressPhoto reuses a cached copy unless that copy is missing or empty, and calls
 * compressFile to produce a new one. saveImageToFile passes its directory to
 * FileUtil.deleteFilesByDirectory before writing a new timestamped file.
 */
package com.garretro.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object HelperUtils {
    /**
     * 压缩图片
     **/
    fun getCompressPhoto(filePaths: List<String>, context: Context, ratio: Int): ArrayList<String> {
        val compPhoto = ArrayList<File>()
        val compreseedPhotoPath = ArrayList<String>()
        if (filePaths.isEmpty()) {
            return compreseedPhotoPath
        }
        val cacheDir = FileUtil.getCacheDirectory(context, null)
        val path = cacheDir.absolutePath + "/service"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        for (i in 0..filePaths.size - 1) {
            val photoFile = File(filePaths[i])
            val photoName = photoFile.name

            // The folder name is the hex hash of the absolute path plus last-modified time, so an
            // edited source gets a new folder and is compressed afresh, while an unchanged one
            // reuses the cache.
            val compPhotoDir = File(path + "/" + Integer.toHexString((photoFile.absolutePath + "_" + photoFile.lastModified()).hashCode()))
            compPhotoDir.mkdirs()
            val compPhotoFile = File(compPhotoDir, photoName)

            // A zero-length file counts as absent, so a file left empty by an earlier failed write
            // is produced again.
            if (!compPhotoFile.exists() || compPhotoFile.length() == 0L) {
                try {
                    compPhotoFile.createNewFile()
                    compPhoto.add(compressFile(filePaths[i], ratio, compPhotoFile))
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                compPhoto.add(compPhotoFile)
            }
        }

        for (file in compPhoto) {
            compreseedPhotoPath.add(file.absolutePath)
        }
        return compreseedPhotoPath
    }

    /**
     * 压缩单张图片
     *      获取压缩后的文件
     * @param imagePath
     * @param rate
     * @param compressPhoto
     * @return
     */
    private fun compressFile(imagePath: String, rate: Int, compressPhoto: File): File {
        val source = BitmapFactory.decodeFile(imagePath) ?: throw IOException("Unable to decode image: $imagePath")
        // Integer division scales both sides, e.g. a 4000x3000 source with rate 4 becomes
        // 1000x750; the whole source is drawn into that rect and then encoded as JPEG at quality
        // 75.
        val bitmap = Bitmap.createBitmap(source.width / rate, source.height / rate, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = Rect(0, 0, source.width / rate, source.height / rate)
        canvas.drawBitmap(source, null, rect, null)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos)//压缩图片
        try {
            val fos = FileOutputStream(compressPhoto)
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return compressPhoto
    }


    /**
     * 保存图片到文件系统
     * @param filePath
     * @param fileName
     * @param bitmap
     */
    fun saveImageToFile(filePath: String, fileName: String, bitmap: Bitmap): String {
        var savedPath = ""
        try {
            val dir = File(filePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            FileUtil.deleteFilesByDirectory(dir)
            // The name carries the current time in whole seconds, e.g. fileName "avatar" at
            // 1700000000 gives avatar_1700000000.png.
            val tmpCompressFile = dir.absolutePath + "/" + fileName + "_" + System.currentTimeMillis() / 1000 + ".png"
            val myCaptureFile = File(tmpCompressFile)
            if (myCaptureFile.exists()) {
                myCaptureFile.delete()
            }
            val out = FileOutputStream(myCaptureFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            savedPath = tmpCompressFile
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Returns an empty string if any IOException occurred, otherwise the full path of the
        // written PNG.
        return savedPath
    }
}
