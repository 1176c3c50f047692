/*
 * Recycler adapter that shows each order product in one of three states. A product can be not yet
 * activated, activated without install photos, or activated with photos. Clicks are published on
 * the default EventBus as `EventMessage` codes instead of being handled here. The view type
 * repeats the same three-way split.
 */
package com.garretro.task.adapters

import android.view.View
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.OrderData
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.inline.getString
import com.garretro.task.R
import com.garretro.task.databinding.ItemActiveProductBinding
import org.greenrobot.eventbus.EventBus

class ActiveProductAdapter(datas: MutableList<OrderData>) : BaseAdapter<OrderData, ItemActiveProductBinding>(datas) {

    override fun convertView(holder: BaseViewHolder<ItemActiveProductBinding>, data: OrderData, position: Int) {
        val binding = holder.binding
        val active = data.active
        binding.tvModel.text = data.productModelStr
        // With an active record the scan button hides and the trace code shows. Photos then decide
        // between showing an upload count and showing the photo-entry button.
        if (active != null) {
            binding.tvScanCode.visibility = View.GONE
            binding.tvTraceCode.visibility = View.VISIBLE
            binding.tvTraceCode.text = binding.root.getString(R.string.format_device_trace_code, active.traceableCode)
            if (data.active!!.installPictures.isNotEmpty()) {
                binding.tvUploadCount.visibility = View.VISIBLE
                binding.tvEnterPhoto.visibility = View.GONE
                binding.tvUploadCount.text = binding.root.getString(R.string.format_uploaded_photo, active.installPictures.size)
            } else {
                binding.tvUploadCount.visibility = View.GONE
                binding.tvEnterPhoto.visibility = View.VISIBLE
            }
        } else {
            binding.tvScanCode.visibility = View.VISIBLE
            binding.tvTraceCode.visibility = View.GONE
            binding.tvUploadCount.visibility = View.GONE
            binding.tvEnterPhoto.visibility = View.GONE
        }
        // Event codes: 202 = scan code for this item, 201 = open photos of the active device
        binding.tvScanCode.setOnClickListener { EventBus.getDefault().post(EventMessage(202, data)) }
        // This view is visible only for active rows without pictures, so it is the only place
        // users can trigger this listener and its `active!!`.
        binding.tvEnterPhoto.setOnClickListener { EventBus.getDefault().post(EventMessage(201, active!!.sn)) }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_product
    }

    /**
     * Only rows of type `TYPE_HAS_PHOTO`, meaning active with at least one picture, return true.
     */
    override fun isEnabled(viewType: Int): Boolean {
        return viewType == TYPE_HAS_PHOTO
    }

    /**
     * Photos are checked first. An active item with 2 pictures gives 1, an active item with none
     * gives 0, and an item with no active record gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getDatas()[position]
        val active = data.active
        if (active != null && data.active!!.installPictures.isNotEmpty())
            return TYPE_HAS_PHOTO
        return if (data.active != null) TYPE_HAS_ACTIVE else TYPE_NOT_ACTIVE
    }

    companion object {
        const val TYPE_HAS_ACTIVE = 0
        const val TYPE_HAS_PHOTO = 1
        const val TYPE_NOT_ACTIVE = 2
    }
}
