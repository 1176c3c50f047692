/*
 * Lists service types as charge lines using the same rules as TaskSettleAdapter: checkType filters
 * types, and a type's own cost takes precedence over its first ticket. Types that fail the check
 * stay in the list, but their holder is set invisible.
 */
package com.garretro.task.adapters

import android.text.TextUtils
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.Type
import com.garretro.task.R
import com.garretro.task.databinding.ItemSelectTicketViewBinding

class TicketItemAdapter(datas: MutableList<Type>) : BaseAdapter<Type, ItemSelectTicketViewBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_select_ticket_view

    override fun convertView(holder: BaseViewHolder<ItemSelectTicketViewBinding>, type: Type, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val tickets = type.tickets
        if (TaskSettleAdapter.checkType(type)) {
            holder.setVisibility(true)
            when {
                !TextUtils.isEmpty(type.cost) -> {
                    binding.tvKey.text = type.name
                    binding.tvValue.text = context.getString(R.string.format_rmb_s, type.cost)
                    binding.kvlGuarantee.setValueText(type.payer)
                }
                tickets != null && !tickets.isEmpty() -> {
                    val ticket = tickets[0]
                    binding.tvKey.text = ticket.name
                    binding.tvValue.text = context.getString(R.string.format_rmb_s, ticket.cost)
                    binding.kvlGuarantee.setValueText(ticket.payer)
                }
            }
        } else {
            // The row is hidden rather than removed, so positions still match the data list.
            holder.setVisibility(false)
        }
    }

    /**
     * Returns false for every view type, like ProductDetailAdapter.
     */
    override fun isEnabled(viewType: Int): Boolean = false
}
