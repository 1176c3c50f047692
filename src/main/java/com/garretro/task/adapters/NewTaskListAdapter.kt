package com.garretro.task.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.adapters.SimpleAdapter
import com.garretro.base.bean.task.TaskListBean
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.StringHelper
import com.garretro.base.widgets.product.HomeProductItem
import com.garretro.task.R
import com.garretro.task.databinding.ItemNewTaskBinding
import com.garretro.task.databinding.ItemNewTaskBtnBinding
import android.databinding.ViewDataBinding
import org.jetbrains.anko.dip

/**
 * Shows one row per task and then a single accept button row. The button row has no entry in
 * datas, and it appears only when there is at least one task.
 */
class NewTaskListAdapter(private val datas: MutableList<TaskListBean>) : SimpleAdapter<TaskListBean, ViewDataBinding>(datas) {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_END = 1
    }

    private var mClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_END -> BaseViewHolder.create(parent.context, R.layout.item_new_task_btn, parent)
            else -> BaseViewHolder.create(parent.context, R.layout.item_new_task, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is ItemNewTaskBinding -> {
                val context = binding.root.context
                val data = datas[position]

                // 第一条增加顶部间距
                val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Holders are recycled. Other positions must reset the margin to zero, or a holder
                // first used at position 0 would keep its extra top spacing.
                if (position == 0) {
                    lp.topMargin = context.resources.getDimensionPixelSize(R.dimen.rv_dip_12)
                } else {
                    lp.topMargin = 0
                }

                binding.tvType.text = data.taskType
                // 任务编号
                binding.tvTaskNo.text = context.getString(R.string.task_no, data.taskCode)

                // 处理服务时间
                val date = StringHelper.getStartEndTime(data.planServiceTimeStart, data.planServiceTimeEnd)
                // An empty start/end time hides the date line instead of leaving a blank gap.
                if (date.isNullOrEmpty()) {
                    binding.tvDate.visibility = View.GONE
                } else {
                    binding.tvDate.visibility = View.VISIBLE
                    binding.tvDate.text = date
                }

                // 位置信息
                binding.tvLocation.text = data.serviceAddress

                // 提供用户
                binding.tvUser.text = data.consumerName

                val lpUser = binding.tvUser.layoutParams as ViewGroup.MarginLayoutParams
                // A null product or order list counts as zero entries. The forced unwraps below
                // therefore only run when that list has items.
                val productSize: Int = data.maintenanceProduct?.size ?: 0
                val orderSize: Int = data.orderData?.size ?: 0

                // 产品信息
                if (productSize <= 0 && orderSize <= 0) {
                    binding.llProductParent.visibility = View.GONE
                    // Without a product block, the user line carries the bottom spacing itself.
                    lpUser.bottomMargin = DisplayUtil.dip2px(context, 18f)
                } else {
                    binding.llProductParent.visibility = View.VISIBLE
                    lpUser.bottomMargin = 0
                    // A recycled holder still holds the item views of its previous task. Clearing
                    // first stops rows from piling up.
                    binding.llProduct.removeAllViews()

                    for (i in 0 until productSize) {
                        val item = data.maintenanceProduct!![i]
                        val itemView = HomeProductItem(holder.binding.root.context)
                        val lpItem = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The last product row drops its 2dp gap only when no order rows follow,
                        // so the final row in the block never has trailing space.
                        if (orderSize == 0 && i == productSize - 1) {
                            lpItem.bottomMargin = 0
                        } else {
                            lpItem.bottomMargin = context.dip(2)
                        }
                        itemView.layoutParams = lpItem
                        itemView.setCount(item.productCount)
                        itemView.setProduct(item.productModelStr)
                        binding.llProduct.addView(itemView)
                    }
                    for (i in 0 until orderSize) {
                        val item = data.orderData!![i]
                        val itemView = HomeProductItem(holder.binding.root.context)
                        val lpItem = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        if (i == orderSize - 1) {
                            lpItem.bottomMargin = 0
                        } else {
                            lpItem.bottomMargin = context.dip(2)
                        }
                        itemView.layoutParams = lpItem
                        itemView.setCount(item.productCount)
                        itemView.setProduct(item.productModelStr)
                        binding.llProduct.addView(itemView)
                    }
                }

            }
            is ItemNewTaskBtnBinding -> {
                // datas holds only tasks, so more than one task switches the button to the
                // accept-all text.
                if (datas.size > 1) {
                    binding.btnReceive.setText(R.string.accept_all_task)
                } else {
                    binding.btnReceive.setText(R.string.accept_task)
                }
                // The listener is read on click, so one set after binding still applies.
                binding.btnReceive.setOnClickListener {
                    mClickListener?.invoke()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        // Adds the button row after the tasks. For example, 3 tasks give 4 items with the button
        // at position 3, and an empty list gives 0 items and no button.
        return if (!datas.isEmpty()) {
            datas.size + 1
        } else {
            datas.size
        }
    }


    /**
     * The last position is the button row only because getItemCount adds one for it.
     */
    override fun getItemViewType(position: Int): Int =
            if (position == itemCount - 1) TYPE_END else TYPE_NORMAL

    fun setAcceptClickListener(listener:()->Unit) {
        this.mClickListener = listener
    }
}
