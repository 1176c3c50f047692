/*
 * Renders maintenance registrations for settlement: serial, device name, guarantee, activation
 * time and charge lines built from the register's types. A delete icon posts an EventBus message
 * carrying the row position. The companion checkType decides which types yield a charge line, and
 * TicketItemAdapter reuses it.
 */
package com.garretro.task.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.bean.task.Type
import com.garretro.base.eventbus.EventMessage
import com.garretro.task.R
import com.garretro.task.databinding.ItemTaskSettleBinding
import com.garretro.task.databinding.ItemTicketViewBinding
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

class TaskSettleAdapter(datas: MutableList<MaintenanceRegister>) :
        BaseAdapter<MaintenanceRegister, ItemTaskSettleBinding>(datas) {
    /**
     * Shared by all rows; activeTime is multiplied by 1000 before formatting, so it is read as
     * seconds, e.g. 90 becomes 90000 ms.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

    companion object {
        // A type is shown when it has its own cost or at least one ticket
        fun checkType(type: Type): Boolean {
            val tickets = type.tickets
            return !TextUtils.isEmpty(type.cost)
                    || tickets != null && !tickets.isEmpty()
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_task_settle

    override fun convertView(holder: BaseViewHolder<ItemTaskSettleBinding>, data: MaintenanceRegister, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        binding.tvSn.text = data.sn
        // nickname falls back to the none string when null or empty, which is what lets the
        // non-null assertion in the else branch hold.
        val nickName = if (TextUtils.isEmpty(data.nickname)) context.getString(R.string.none) else data.nickname!!

        binding.kvlDeviceName.setValueText(nickName)
        binding.kvlProtect.setValueText(data.guarantee)
        binding.kvlActiveTime.setValueText(dateFormat.format(data.activeTime * 1000))

        // Posts the delete click with this item's position
        binding.ivDelete.setOnClickListener {
            // 301 is the message code, and position is the value captured when this row was bound.
            val eventMessage = EventMessage<Int>(301, position)
            EventBus.getDefault().post(eventMessage)
        }
        val types = data.types
        if (types != null && !types.isEmpty()) {
            binding.llTicketWrap.visibility = View.VISIBLE
            // Old charge lines are cleared before inflating new ones, so recycled rows do not
            // accumulate lines.
            binding.llTicketWrap.removeAllViews()
            for (type in types) {
                if (!checkType(type)) continue
                // Inflating with attachToParent true adds each line directly to llTicketWrap.
                val ticketBinding = ItemTicketViewBinding.inflate(LayoutInflater.from(context), binding.llTicketWrap, true)
                val tickets = type.tickets
                // A type's own cost takes precedence; only when it is empty is the first ticket
                // used, and any further tickets are not shown.
                when {
                    !TextUtils.isEmpty(type.cost) -> {
                        ticketBinding.tvKey.text = type.name
                        ticketBinding.tvValue.text = context.getString(R.string.format_rmb_s, type.cost)
                        ticketBinding.kvlGuarantee.setValueText(type.payer)
                    }
                    tickets != null && !tickets.isEmpty() -> {
                        val ticket = tickets[0]
                        ticketBinding.tvKey.text = ticket.name
                        ticketBinding.tvValue.text = context.getString(R.string.format_rmb_s, ticket.cost)
                        ticketBinding.kvlGuarantee.setValueText(ticket.payer)
                    }
                }
            }
        } else {
            binding.llTicketWrap.visibility = View.GONE
        }
    }
}
