/*
 * Shows prepaid product groups: each row sets the category name and then builds a vertical stack
 * of HomeProductItem views, one per product model with its count. The stack is rebuilt on every
 * bind, and rows without products hide the whole model section.
 */
package com.garretro.task.adapters

import android.view.View
import android.widget.LinearLayout
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.product.PrePayProduct
import com.garretro.base.widgets.product.HomeProductItem
import com.garretro.task.R
import com.garretro.task.databinding.ItemPrepayProductBinding
import org.jetbrains.anko.dip

class PrePayAdapter(datas: ArrayList<PrePayProduct>) : BaseAdapter<PrePayProduct, ItemPrepayProductBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_prepay_product

    override fun convertView(holder: BaseViewHolder<ItemPrepayProductBinding>, data: PrePayProduct, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        binding.kvlCategory.setValueText(data.productTypeName)

        val products = data.products
        if (products != null && !products.isEmpty()) {
            binding.llModelParent.visibility = View.VISIBLE
            // Clearing first keeps a recycled row from stacking the previous item's models on top
            // of the new ones.
            binding.llModel.removeAllViews()
            for (i in products.indices) {
                val model = products[i]
                val modelItem = HomeProductItem(context)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // The last model gets a wider bottom gap; for three models the bottom margins run
                // 2, 2 and 5 dp.
                if (i == products.lastIndex) {
                    params.bottomMargin = context.dip(5)
                } else {
                    params.bottomMargin = context.dip(2)
                }
                modelItem.layoutParams = params
                modelItem.setCount(model.productCount)
                modelItem.setProduct(model.productModelStr)
                holder.binding.llModel.addView(modelItem)
            }
        } else {
            // A null or empty product list hides the section, so no stale models show.
            binding.llModelParent.visibility = View.GONE
        }
    }


}
