/*
 * Binds TaskActive records to item_active_task rows, showing the serial number, the activation
 * time and a status badge. The record's activeResult string is matched against the ActiveResult
 * type strings, and the match supplies the badge text, text color and background. Only the last
 * row gets extra bottom padding.
 */
package com.garretro.main.adapters

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.ViewGroup
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.enmu.ActiveResult
import com.garretro.base.bean.task.TaskActive
import com.garretro.base.utils.DateUtils
import com.garretro.main.R
import com.garretro.main.databinding.ItemActiveTaskBinding

class TaskActiveAdapter(datas: MutableList<TaskActive>) : BaseAdapter<TaskActive, ItemActiveTaskBinding>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_task
    }

    override fun convertView(holder: BaseViewHolder<ItemActiveTaskBinding>, data: TaskActive, position: Int) {
        val context = holder.binding.root.context
        // The cast requires the item root's layout params to be MarginLayoutParams.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Holders are recycled, so the margin is reset to 0 for every row except the last one.
        // Without the reset, a row that was once last would keep the extra padding.
        if (position == itemCount - 1) {
            params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.rv_padding)
        } else {
            params.bottomMargin = 0
        }

        holder.binding.tvSn.text = context.getString(R.string.format_sn, data.SN)
        //激活时间
        if (!TextUtils.isEmpty(data.taskActiveTime)) {
            // taskActiveTime must hold a whole-number string, because toLong throws otherwise.
            val time = DateUtils.formatActiveDate(data.taskActiveTime.toLong())
            holder.binding.tvTime.text = time
        } else {
            // Clearing the text stops a recycled row from showing an earlier record's time.
            holder.binding.tvTime.text = ""
        }

        //激活结果
        var result: ActiveResult = ActiveResult.QUALIFIED
        // When no branch matches, for example on an unknown or null activeResult, the row keeps
        // the initial QUALIFIED badge.
        if (data.activeResult == ActiveResult.PENDING_REVIEW.type) {
            result = ActiveResult.PENDING_REVIEW
        } else if (data.activeResult == ActiveResult.QUALIFIED.type) {
            result = ActiveResult.QUALIFIED
        } else if (data.activeResult == ActiveResult.FAILED.type) {
            result = ActiveResult.FAILED
        } else if (data.activeResult == ActiveResult.RECTIFIED.type) {
            result = ActiveResult.RECTIFIED
        }

        // The type string is both the status text and the value compared against activeResult.
        holder.binding.tvStatus.text = result.type
        // textColor is a color resource id, which is resolved to an actual color here.
        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, result.textColor))
        holder.binding.tvStatus.setBackgroundResource(result.background)
    }
}
