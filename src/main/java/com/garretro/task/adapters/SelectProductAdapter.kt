/*
 * Lists products with model and per-unit cost, marking the row whose productId equals the held
 * selectProductId as selected; setSelectProductId changes that id and redraws.
 */
package com.garretro.task.adapters

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.product.Product
import com.garretro.base.inline.getString
import com.garretro.task.R
import com.garretro.task.databinding.ItemSelectProductBinding

class SelectProductAdapter(datas: MutableList<Product>, private var selectProductId: String? = null) :
        BaseAdapter<Product, ItemSelectProductBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_select_product

    override fun convertView(holder: BaseViewHolder<ItemSelectProductBinding>, data: Product, position: Int) {
        val binding = holder.binding
        binding.tvName.text = data.productModelStr
        // perCost is converted to Float before being passed as the format argument of
        // product_const.
        binding.tvConst.text = binding.root.getString(R.string.product_const, data.perCost.toFloat())
        binding.tvName.isSelected = data.productId == selectProductId
        binding.tvConst.isSelected = data.productId == selectProductId
    }

    fun setSelectProductId(productId: String) {
        this.selectProductId = productId
        // A full refresh rebinds every row, so the old selection is cleared as the new one is
        // marked.
        notifyDataSetChanged()
    }
}
