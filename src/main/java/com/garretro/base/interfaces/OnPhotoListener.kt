package com.garretro.base.interfaces

/**
 * 用于图片录入
 */
interface OnPhotoListener {
    /**
     * 添加图片
     */
    fun addPhoto()

    /**
     * 删除图片
     */
    fun deletePhoto(position: Int)
}
