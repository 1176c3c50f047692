/*
 * Writes sensor and timing metadata into a panoramic file and derives a bare file name from a path
 * or URL. write loads the file's extra data through ExtraDataOperator and turns on the gyro flag.
 * It fills an Info block with the current AirSensorManager readings, the CameraService offset and
 * the current time. Then it saves the data for the same path and asks ARMetadataRetriever to
 * update that file.
 */
package com.garretro.task.module.insta360.camera

import android.app.Application

import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever
import com.melsatra.insta360.arutils.utils.ExtraDataOperator
import com.garretro.base.base.BaseViewModel
import com.garretro.task.helper.AirSensorManager
import com.garretro.task.helper.CameraService

import java.io.File

class CameraVM(application: Application) : BaseViewModel(application) {

    fun write(path: String, cameraService: CameraService) {
        val mExtraData = ExtraDataOperator.getInstace().getData(path)
        // 更改ExtraData字段
        val extraData = ExtraDataOperator.Data.ExtraData()
        extraData.setGyroEnabled(true)
        // 更改Info字段
        val info = ExtraDataOperator.Data.Info()
        // 给陀螺仪上传陀螺仪传感器获取的数据
        val gyro = ExtraDataOperator.Data.Info.Gyro()
        // The readings are copied field by field when write is called, so the file gets whatever
        // the sensor manager holds at that moment.
        val airGyro = AirSensorManager.getInstance().gyro
        gyro.ax = airGyro.ax
        gyro.ay = airGyro.ay
        gyro.az = airGyro.az
        gyro.gx = airGyro.gx
        gyro.gy = airGyro.gy
        gyro.gz = airGyro.gz
        info.setGyro(gyro)
        // 给时间轴信息上传偏移值
        info.setOffset(cameraService.offset)
        // 给创建时间上传当前时间
        info.setCreationTime(System.currentTimeMillis())
        // 将上述数据都设置到extraData中
        mExtraData.setExtraData(extraData)
        mExtraData.setInfo(info)
        // 保存修改
        ExtraDataOperator.getInstace().save(path)
        // 更新文件
        ARMetadataRetriever.getInstance().updateARMetadata(path)
    }

    /**
     * The whole input is lowercased first, so the result is always lowercase. Input that starts
     * with neither "/" nor "http" returns an empty string.
     */
    fun getFileName(url: String): String {
        var fileName: String = ""
        val _url = url.toLowerCase()
        if (_url.startsWith("/")) {
            val file = File(_url)
            val name = file.name
            val dotIndex = name.indexOf(".")
            // The name is cut at the first dot, not the last: "/sdcard/IMG_01.insp.jpg" gives
            // "img_01".
            fileName = if (dotIndex >= 0) name.substring(0, dotIndex) else name
        } else if (_url.startsWith("http")) {
            val fileNameIndex = _url.lastIndexOf("/") + 1
            val fileNameEndIndex = _url.length
            val substring = _url.substring(fileNameIndex, fileNameEndIndex)
            val dotIndex = substring.indexOf(".")
            fileName = if (dotIndex >= 0) substring.substring(0, dotIndex) else substring
        }
        return fileName
    }
}
