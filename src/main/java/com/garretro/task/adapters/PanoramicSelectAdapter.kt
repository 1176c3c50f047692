/*
 * Shows an add tile followed by one tile per panoramic photo, each with a check mark. getItemCount
 * adds one to the data count, and getItemViewType makes position 0 the add tile. onBindViewHolder
 * shifts every later position down by one before reading datas. Clicks go to addListener or
 * selectListener, which setOnPhotoListener sets together. The select callback receives the check
 * ImageView and the data index, not the adapter position.
 */
package com.garretro.task.adapters

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import android.widget.ImageView
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.adapters.SimpleAdapter
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.imageload.GlideImageLoader
import com.garretro.task.R
import com.garretro.task.databinding.ItemPanoramicSelectAddBinding
import com.garretro.task.databinding.ItemPanoramicSelectBinding

class PanoramicSelectAdapter(datas: ArrayList<Panoramic>) : SimpleAdapter<Panoramic, ViewDataBinding>(datas) {

    companion object {
        const val TYPE_START = 0
        const val TYPE_CONTENT = 1
    }

    var addListener: (() -> Unit)? = null

    var selectListener: ((ImageView, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_START -> BaseViewHolder.create(parent.context, R.layout.item_panoramic_select_add, parent)
            else -> BaseViewHolder.create(parent.context, R.layout.item_panoramic_select, parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_START
        } else {
            TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is ItemPanoramicSelectBinding -> {
                // 第一条为添加按钮，数据下标需减一
                val p = position - 1
                val data = datas[p]
                // A local path is used first; otherwise the stored url is appended to a fixed
                // remote prefix.
                val path = data.local ?: "http://files.oss-bucket.example/" + data.url
                GlideImageLoader.showImage(binding.ivPhoto, path)
                // The check mark shows the select flag as of this bind, so a later change to
                // data.select appears only after a rebind.
                binding.ivCheck.isSelected = data.select
                // p is the data index, so for example adapter position 3 passes 2.
                holder.itemView.setOnClickListener { selectListener?.invoke(binding.ivCheck, p) }
            }
            is ItemPanoramicSelectAddBinding -> {
                holder.itemView.setOnClickListener { addListener?.invoke() }
            }
        }
    }

    override fun getItemCount(): Int {
        // The add tile exists even with no photos, so an empty list still shows one item.
        return super.getItemCount() + 1
    }

    fun setOnPhotoListener(add: () -> Unit, select: (ImageView, position: Int) -> Unit) {
        addListener = add
        selectListener = select
    }
}
