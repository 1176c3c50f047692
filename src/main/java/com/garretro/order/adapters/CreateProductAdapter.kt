/*
 * Binds each recommended product to a read-only order row. The base adapter supplies the holder
 * and binding; this class only picks the layout and fills the quantity, model text and cost views.
 */
package com.garretro.order.adapters

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.order.R
import com.garretro.order.databinding.ItemOrderProductBinding
import com.garretro.order.helper.OrderHelper

class CreateProductAdapter(datas: List<RecommendProduct>) :
        BaseAdapter<RecommendProduct, ItemOrderProductBinding>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order_product
    }

    override fun convertView(holder: BaseViewHolder<ItemOrderProductBinding>, data: RecommendProduct, position: Int) {
        // The quantity gets an x prefix, so a count of 3 shows as x3.
        holder.binding.tvCount.text = String.format("x%d", data.productCount)
        holder.binding.tvName.text = data.productModelStr
        holder.binding.tvTotal.text = OrderHelper.formatCost(data.relCost)
    }
}
