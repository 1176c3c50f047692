/*
 * Binds TaskComplete records to item_complete_task rows, showing the task type, task code,
 * completion date, consumer name and a stacked list of products. Each product becomes a new
 * HomeProductItem in llProduct, with maintenance products first and order products after them.
 * llProduct is emptied on every bind because a recycled holder still holds the previous record's
 * views. The whole product block is hidden when both lists are empty.
 */
package com.garretro.main.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.TaskComplete
import com.garretro.base.utils.DateUtils
import com.garretro.base.widgets.product.HomeProductItem
import com.garretro.main.R
import com.garretro.main.databinding.ItemCompleteTaskBinding
import org.jetbrains.anko.dip

class TaskCompleteAdapter(datas: MutableList<TaskComplete>) :
    BaseAdapter<TaskComplete, ItemCompleteTaskBinding>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_complete_task
    }

    override fun convertView(holder: BaseViewHolder<ItemCompleteTaskBinding>, data: TaskComplete, position: Int) {
        val context = holder.binding.root.context
        // The same last-row rule applies here: only the final position gets rv_padding, and every
        // other row is reset to 0.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (position == itemCount - 1) {
            params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.rv_padding)
        } else {
            params.bottomMargin = 0
        }
        holder.binding.tvType.text = data.taskType
        holder.binding.tvTaskNo.text = context.getString(R.string.task_no, data.taskCode)
        //完成时间
        if (!TextUtils.isEmpty(data.taskCompleteTime)) {
            // taskCompleteTime must be a whole-number string for toLong to succeed.
            val time = DateUtils.formatCompleteDate(data.taskCompleteTime.toLong())
            holder.binding.tvDate.text = time
        } else {
            holder.binding.tvDate.text = ""
        }

        holder.binding.tvUser.text = data.consumerName
        //绑定产品
        val maintenanceNum = data.maintenanceProduct.size
        val orderNum = data.orderData.size

        // List sizes cannot be negative, so this test is true only when both lists are empty.
        if (maintenanceNum <= 0 && orderNum <= 0) {
            holder.binding.llProductParent.visibility = View.GONE
        } else {
            holder.binding.llProductParent.visibility = View.VISIBLE
            // Without this clear, a reused row would add its new product views after the old ones.
            holder.binding.llProduct.removeAllViews()
            for (i in 0 until maintenanceNum) {
                val maintenanceProduct = data.maintenanceProduct[i]
                val view = HomeProductItem(holder.binding.root.context)
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Spacing is 2dp between items and 0 after the very last item overall, so a
                // maintenance item drops its margin only when no order items follow. Example: with
                // 2 maintenance items and 0 orders, the margins are 2dp then 0. With 2 maintenance
                // items and 1 order, they are 2dp, 2dp, then 0 on the order item.
                if (orderNum == 0) {
                    if (i == maintenanceNum - 1) {
                        params.bottomMargin = 0
                    } else {
                        params.bottomMargin = context.dip(2)
                    }
                } else {
                    params.bottomMargin = context.dip(2)
                }
                view.layoutParams = params
                // The count goes through HomeProductItem's x_count format, and productModelStr
                // supplies the displayed name.
                view.setCount(maintenanceProduct.productCount)
                view.setProduct(maintenanceProduct.productModelStr)
                holder.binding.llProduct.addView(view)
            }

            for (i in 0 until orderNum) {
                val orderProduct = data.orderData[i]
                val view = HomeProductItem(holder.binding.root.context)
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The last order item is always the last item overall, so it alone gets no bottom
                // margin.
                if (i == orderNum - 1) {
                    params.bottomMargin = 0
                } else {
                    params.bottomMargin = context.dip(2)
                }
                view.layoutParams = params
                view.setCount(orderProduct.productCount)
                view.setProduct(orderProduct.productModelStr)
                holder.binding.llProduct.addView(view)
            }
        }
    }
}
