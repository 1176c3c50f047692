/*
 * Shows salesmen as checkable rows and checks the row whose salesmanId equals the stored selected
 * id. A row click passes the view, position and salesman to the listener. Selection changes only
 * through setSelectId, which stores the id and rebinds every row so the check mark moves.
 */
package com.garretro.order.adapters

import android.view.View
import android.view.ViewGroup
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.order.SalesMan
import com.garretro.order.R
import com.garretro.order.databinding.ItemSalesManBinding
import org.jetbrains.anko.dip

class SalesManAdapter(datas: List<SalesMan>) :
        BaseAdapter<SalesMan, ItemSalesManBinding>(datas) {

    private var mLambadaListener: ((view: View, pos: Int, data: SalesMan) -> Unit)? = null
    private var selectId: String? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_sales_man

    override fun convertView(holder: BaseViewHolder<ItemSalesManBinding>, data: SalesMan, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row gets a 10dp top margin. The else branch resets recycled views back to
        // 0.
        if (position == 0) params.topMargin = context.dip(10)
        else params.topMargin = context.dip(0)
        // The click listener reads this tag back as the row index.
        binding.rlParent.tag = position
        binding.tvType.text = context.getString(R.string.format_salesman_name_id, data.salesmanName, data.salesmanTelephone)
        // A null selectId checks only a salesman whose id is also null.
        binding.rlParent.isChecked = data.salesmanId == selectId

        binding.rlParent.setOnClickListener {
            val index = it.tag as Int
            mLambadaListener?.invoke(it, index, data)
        }
    }

    fun setSelectId(selectId: String?) {
        this.selectId = selectId
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (view: View, pos: Int, data: SalesMan) -> Unit) {
        mLambadaListener = listener
    }
}
