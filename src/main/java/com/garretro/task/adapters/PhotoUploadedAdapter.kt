/*
 * Binds a list of uploaded photo names, one per row, loading each image through GlideImageLoader
 * from a fixed host prefix.
 */
package com.garretro.task.adapters

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.imageload.GlideImageLoader
import com.garretro.task.R
import com.garretro.task.databinding.ItemUploadedPhotoViewBinding

class PhotoUploadedAdapter(datas: ArrayList<String>) : BaseAdapter<String, ItemUploadedPhotoViewBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_uploaded_photo_view

    override fun convertView(holder: BaseViewHolder<ItemUploadedPhotoViewBinding>, data: String, position: Int) {
        val binding = holder.binding

        // Each item string becomes the path after the fixed upload host prefix.
        val uri = "http://uploads.example/$data"
        GlideImageLoader.showImage(binding.ivPhoto, uri)
    }
}
