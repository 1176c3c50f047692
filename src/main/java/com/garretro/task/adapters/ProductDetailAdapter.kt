/*
 * Renders read-only product detail cards from ProductData, showing model, serial number, type,
 * trace code, room and device name. Every missing field falls back to the shared none string, and
 * rows are reported as not enabled.
 */
package com.garretro.task.adapters

import android.text.TextUtils
import android.view.ViewGroup
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.product.ProductData
import com.garretro.base.inline.getString
import com.garretro.task.R
import com.garretro.task.databinding.ItemProductDetailBinding

class ProductDetailAdapter(datas: MutableList<ProductData>) : BaseAdapter<ProductData, ItemProductDetailBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_product_detail


    override fun convertView(holder: BaseViewHolder<ItemProductDetailBinding>, data: ProductData, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val llParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first item gets a top margin
        if (position == 0) {
            llParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.rv_dip_12)
        } else {
            // Reset explicitly because a recycled holder that once showed position 0 would
            // otherwise keep its top margin.
            llParams.topMargin = 0
        }
        val none = binding.root.getString(R.string.none)

        // TextUtils.isEmpty is true for both null and empty strings, so either case shows the none
        // text; for example an empty sn is passed as none into format_sn.
        val modelStr = if (!TextUtils.isEmpty(data.productTypeModel)) data.productTypeModel
                       else none
        val sn = if (!TextUtils.isEmpty(data.sn)) data.sn else none
        val productName = if (!TextUtils.isEmpty(data.productTypeName)) data.productTypeName else none
        val productCode = if (!TextUtils.isEmpty(data.traceableCode)) data.traceableCode else none
        val roomName = if (!TextUtils.isEmpty(data.roomname)) data.roomname else none
        val deviceName = if (!TextUtils.isEmpty(data.nickname)) data.nickname else none


        binding.tvProduct.text = modelStr
        binding.tvSn.text = binding.root.getString(R.string.format_sn, sn)
        binding.kvlProductType.setValueText(productName)
        binding.kvlTraceCode.setValueText(productCode)
        binding.kvlRoomName.setValueText(roomName)
        binding.kvlDeviceName.setValueText(deviceName)

    }

    /**
     * Returns false for every view type, switching off whatever the base adapter gates on this
     * check.
     */
    override fun isEnabled(viewType: Int): Boolean = false


}
