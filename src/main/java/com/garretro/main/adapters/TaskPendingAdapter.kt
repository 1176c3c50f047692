/*
 * Fills each list row with one pending Task: type, task number, planned service time, address,
 * consumer name, and a block of product rows. Holders are reused, so each branch sets the margins,
 * visibility and product rows again instead of relying on earlier state. Maintenance products and
 * order products go into one shared container as HomeProductItem views, with spacing only between
 * items.
 */
package com.garretro.main.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.Task
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.StringHelper
import com.garretro.base.widgets.product.HomeProductItem
import com.garretro.main.R
import com.garretro.main.databinding.ItemPendingTaskBinding

import org.jetbrains.anko.dip

class TaskPendingAdapter(datas: MutableList<Task>) :
    BaseAdapter<Task, ItemPendingTaskBinding>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_pending_task

    override fun convertView(holder: BaseViewHolder<ItemPendingTaskBinding>, data: Task, position: Int) {
        val context = holder.binding.root.context
        //判断是否是最后一个
        // Both branches set the margin so a recycled holder never keeps the last row's extra
        // bottom padding.
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // With 5 tasks, only position 4 gets rv_padding as its bottom margin.
        if (position == itemCount - 1) {
            lp.bottomMargin =
                context.resources.getDimensionPixelSize(R.dimen.rv_padding)
        } else {
            lp.bottomMargin = 0
        }
        val tvType = holder.binding.tvType
        tvType.text = data.taskType
        val tvTaskNo = holder.binding.tvTaskNo
        tvTaskNo.text = context.getString(R.string.task_no, data.taskCode)//任务编号
        // A null or empty range hides the date row with GONE, so it takes no space instead of
        // leaving a blank line.
        val dateStr = StringHelper.getStartEndTime(data.planServiceTimeStart, data.planServiceTimeEnd)
        if (dateStr.isNullOrEmpty()) {
            val tvDate = holder.binding.tvDate
            tvDate.visibility = View.GONE
        } else {
            val tvDate = holder.binding.tvDate
            tvDate.visibility = View.VISIBLE
            tvDate.text = dateStr//客户期望服务时间
        }

        val tvLocation = holder.binding.tvLocation
        tvLocation.text = data.serviceAddress

        val tvUser = holder.binding.tvUser
        tvUser.text = data.consumerName//姓名
        // tvUser's bottom margin depends on the product block below it: 0 when the block is shown,
        // 18dp when it is hidden.
        val params = tvUser.layoutParams as ViewGroup.MarginLayoutParams
        // Null lists count as zero, so a Task with neither list takes the else branch.
        val maintenanceCount = data.maintenanceProduct?.size ?: 0
        val orderCount = data.orderData?.size ?: 0
        if (maintenanceCount > 0 || orderCount > 0) {
            val llProductParent = holder.binding.llProductParent
            llProductParent.visibility = View.VISIBLE
            params.bottomMargin = 0
            val llProduct = holder.binding.llProduct
            // Clears rows left from the Task this holder showed before; without it, items would
            // pile up on each rebind.
            llProduct.removeAllViews()
            data.maintenanceProduct?.forEachIndexed { index, bean ->
                val item = HomeProductItem(holder.binding.root.context)
                // This lp shadows the row's margin params above and applies only to the new child.
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every item gets a 2dp gap below except the last one overall, so the last
                // maintenance item keeps its gap when order items follow. For example, 2
                // maintenance items and 1 order item get 2dp, 2dp and 0.
                if (orderCount == 0 && index == maintenanceCount - 1) lp.bottomMargin =
                    0 else lp.bottomMargin =
                    context.dip(2)
                item.layoutParams = lp
                item.setCount(bean.productCount)
                item.setProduct(bean.productModelStr)

                holder.binding.llProduct.addView(item)
            }
            data.orderData?.forEachIndexed { index, bean ->
                val item = HomeProductItem(holder.binding.root.context)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index == orderCount - 1) lp.bottomMargin = 0 else lp.bottomMargin =
                    context.dip(2)
                item.layoutParams = lp
                item.setCount(bean.productCount)
                item.setProduct(bean.productModelStr)

                holder.binding.llProduct.addView(item)
            }
        } else {
            val llProductParent = holder.binding.llProductParent
            llProductParent.visibility = View.GONE
            // dip2px converts 18dp to pixels for the current screen density.
            params.bottomMargin = DisplayUtil.dip2px(context, 18f)
        }
    }
}
