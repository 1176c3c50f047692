/*
 * Shows service types as labels whose selected state mirrors each Type's select flag.
 */
package com.garretro.task.adapters

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.Type
import com.garretro.task.R
import com.garretro.task.databinding.ItemServiceTypeBinding

class ServiceItemAdapter(datas: MutableList<Type>) : BaseAdapter<Type, ItemServiceTypeBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_service_type

    override fun convertView(holder: BaseViewHolder<ItemServiceTypeBinding>, data: Type, position: Int) {
        val binding = holder.binding
        // Selection is read from the data on each bind, so a changed select flag only shows after
        // a rebind.
        binding.tvType.isSelected = data.select
        binding.tvType.text = data.name

    }


}
