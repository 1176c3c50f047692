/*
 * Shows photo thumbnails followed by one trailing empty tile used to add a photo. getItemCount
 * adds one, getItemViewType gives type 1 to that last position, and onCreateViewHolder inflates
 * the empty layout for it. Because the add tile comes last, photo positions match datas indices
 * directly. Delete and add clicks go to the OnPhotoListener, and thumbnail clicks go to the item
 * click listener.
 */
package com.garretro.task.adapters

import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.adapters.SimpleAdapter
import com.garretro.base.bean.photo.Photo
import com.garretro.base.imageload.GlideImageLoader
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.task.R
import com.garretro.task.databinding.ItemPhotoEmptyBinding
import com.garretro.task.databinding.ItemPhotoViewBinding

class PhotoFileOssAdapter(datas: ArrayList<Photo>, private val isPanoramic: Boolean = false) : SimpleAdapter<Photo, ViewDataBinding>(datas) {

    private var mItemClickListener: ((Int) -> Unit)? = null

    private var mPhotoListener: OnPhotoListener? = null

    override fun getItemViewType(position: Int): Int {
        // 最后一条为空View
        if (position == itemCount - 1) {
            // Type 1 marks the trailing add tile; for example, 2 photos give itemCount 3, so
            // position 2 returns 1.
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            1 -> BaseViewHolder.create(parent.context, R.layout.item_photo_empty, parent)
            else -> BaseViewHolder.create(parent.context, R.layout.item_photo_view, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is ItemPhotoViewBinding -> {
                // 绑定删除点击事件
                binding.ivDelete.setOnClickListener { mPhotoListener?.deletePhoto(position) }

                // 绑定点击阅览图片
                holder.itemView.setOnClickListener { mItemClickListener?.invoke(position) }

                // A local file path is used first; otherwise the url is appended to a fixed remote
                // prefix.
                val path = datas[position].local ?:
                        "http://files.oss-bucket.example/" + datas[position].url

                GlideImageLoader.showImage(binding.ivPhoto, path)
            }
            is ItemPhotoEmptyBinding -> {
                // 绑定添加图片事件
                if (isPanoramic) {
                    // isPanoramic only decides whether the panoramic label shows on the add tile.
                    binding.tvPanoramic.visibility = View.VISIBLE
                } else {
                    binding.tvPanoramic.visibility = View.GONE
                }
                holder.itemView.setOnClickListener { mPhotoListener?.addPhoto() }
            }
        }
    }

    override fun getItemCount(): Int {
        // The add tile always exists, so even an empty list shows it and photos can still be
        // added.
        return super.getItemCount() + 1
    }

    fun setOnPhotoListener(listener: OnPhotoListener) {
        mPhotoListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        mItemClickListener = listener
    }
}
