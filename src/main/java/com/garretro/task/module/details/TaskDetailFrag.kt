/*
 * Shows the details of one task, using a TaskDetailVM shared with the host activity. Each onStart
 * calls getTaskDetail, which subscribes to loadTaskDetail. On success it stores the result through
 * loadTaskDetailSucceed and then calls iniView. iniView fills the fixed key-value rows, builds the
 * order message rows and calls expandRecord to draw the process records. The rows in ll_order_msg
 * and ll_process_record are reused across reloads and cleared only when the number of rows to draw
 * changes. The click listeners read taskDetail, mapList and isExpandRecord from the same view
 * model.
 */
package com.garretro.task.module.details

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.BottomNaviDialog
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.utils.DateUtils
import com.garretro.base.utils.IntentUtils
import com.garretro.base.utils.StringHelper
import com.garretro.base.widgets.common.KeyValueLayout
import com.garretro.task.R
import com.garretro.task.databinding.ItemRegisterRecordBinding
import com.garretro.task.databinding.TaskDetailFragmentBinding
import io.reactivex.functions.Consumer

class TaskDetailFrag : MvvmBaseFragment<TaskDetailVM, TaskDetailFragmentBinding>() {
    companion object {
        fun newInstance(): TaskDetailFrag {
            return TaskDetailFrag()
        }
    }

    override fun getLayoutId(): Int = R.layout.task_detail_fragment

    override fun isBindEventBus(): Boolean = false

    override fun initViewModel() {
        // The view model is scoped to the activity, so every fragment of that activity that asks
        // for TaskDetailVM gets the same instance and the same loaded data.
        viewModel = ViewModelProviders.of(requireActivity()).get(TaskDetailVM::class.java)
        mBinding?.vm = viewModel
    }

    /**
     * Can run more than once, after each successful load. If taskDetail is null the field block is
     * skipped, but order messages and records are still drawn.
     */
    override fun iniView() {
        viewModel?.let {
            it.taskDetail?.run {
                requireView().findViewById<KeyValueLayout>(R.id.kv_user_name).setValueText(contactName)
                requireView().findViewById<KeyValueLayout>(R.id.kv_user_telephone).setValueText(contactPhone)
                requireView().findViewById<TextView>(R.id.tv_location).text =
                    StringHelper.getConsumerAddress(serviceProvince, serviceCity, serviceCounty, serviceAddress, requireContext())

                // The plan time row is touched only when at least one bound exists, so with both
                // null it keeps its layout value. An empty formatted range falls back to
                // R.string.none.
                if (planServiceTime != null || planServiceTimeEnd != null) {
                    val timeContent = StringHelper.getStartEndTime(planServiceTime, planServiceTimeEnd)
                    if (!TextUtils.isEmpty(timeContent)) {
                        requireView().findViewById<KeyValueLayout>(R.id.kv_user_plan_time).setValueText(timeContent!!)
                    } else {
                        requireView().findViewById<KeyValueLayout>(R.id.kv_user_plan_time).setValueText(getString(R.string.none))
                    }
                }

                // A null remark leaves the row as it is, while an empty one shows R.string.none.
                taskDetails?.let { remark ->
                    if (!TextUtils.isEmpty(remark)) {
                        requireView().findViewById<KeyValueLayout>(R.id.kv_user_remark).setValueText(remark)
                    } else {
                        requireView().findViewById<KeyValueLayout>(R.id.kv_user_remark).setValueText(getString(R.string.none))
                    }
                }

                requireView().findViewById<KeyValueLayout>(R.id.kv_task_number).setValueText(taskCode)
                requireView().findViewById<KeyValueLayout>(R.id.kv_task_type).setValueText(taskType)
                requireView().findViewById<KeyValueLayout>(R.id.kv_task_status).setValueText(taskStatus)

                // A zero or negative creation timestamp leaves the time row unchanged.
                if (taskCreateTime > 0)
                    requireView().findViewById<KeyValueLayout>(R.id.kv_task_time).setValueText(DateUtils.formatCompleteDate(taskCreateTime))

                // Here it is the view model, not taskDetail, so the product type comes from the
                // view model and its row is hidden when that value is null.
                if (it.productType == null) {
                    requireView().findViewById<RelativeLayout>(R.id.kv_task_product_type).visibility = View.GONE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.kv_task_product_type).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_task_product).text = it.productType
                }
            }

            val existTimes = requireView().findViewById<LinearLayout>(R.id.ll_order_msg).childCount

            if (it.orderMsgs.size > 0) {
                // With the same number of rows as before, the existing views are kept. Keys are
                // set only on newly created rows, while values are rewritten on every pass.
                if (existTimes > 0 && existTimes != it.orderMsgs.size) {
                    requireView().findViewById<LinearLayout>(R.id.ll_order_msg).removeAllViews()
                }
                for (index in 0 until it.orderMsgs.size) {
                    val item = it.orderMsgs.get(index)
                    // A null here, such as an index past the current child count, makes the loop
                    // build and append a new row.
                    var orderMsg = requireView().findViewById<LinearLayout>(R.id.ll_order_msg).getChildAt(index) as? KeyValueLayout
                    if (orderMsg == null) {
                        orderMsg = createKeyValueItem()
                        orderMsg.setKeyText(item.first)
                        requireView().findViewById<LinearLayout>(R.id.ll_order_msg).addView(orderMsg)
                    }
                    orderMsg.setValueText(item.second)
                    // Hides the divider under the last row, for example at index 2 when there are
                    // 3 messages.
                    if (index == it.orderMsgs.lastIndex) {
                        orderMsg.setLineVisibility(View.GONE)
                    }
                }
            }
            expandRecord()
        }
    }

    /**
     * Draws every record when isExpandRecord is true and only one otherwise. For example, going
     * from collapsed to expanded with 5 records: 1 existing row differs from 5, so the container
     * is cleared and 5 rows are inflated.
     */
    private fun expandRecord() {
        val existTimes = requireView().findViewById<LinearLayout>(R.id.ll_process_record).childCount
        viewModel!!.let {
            if (it.processRecords.size > 0) {
                // When collapsed, only the first record is shown
                val expandTimes = when (it.isExpandRecord.get()) {
                    true -> it.processRecords.size
                    else -> 1
                }

                if (existTimes > 0 && existTimes != expandTimes) {
                    requireView().findViewById<LinearLayout>(R.id.ll_process_record).removeAllViews()
                }

                for (index in 0 until expandTimes) {
                    val view: ItemRegisterRecordBinding
                    val _view = requireView().findViewById<LinearLayout>(R.id.ll_process_record).getChildAt(index)
                    when (_view) {
                        null -> {
                            // The binding is inflated with attachToRoot true, so it is already
                            // added to ll_process_record.
                            view = createRecordItem()
                        }
                        else -> {
                            // Reuse depends on the child having been inflated through data binding
                            // by createRecordItem; otherwise getBinding returns null and !!
                            // throws.
                            view = DataBindingUtil.getBinding(_view)!!
                        }
                    }
                    val item = it.processRecords.get(index)
                    // dealTime is converted to Long before formatting.
                    view.tvTime.text = DateUtils.formatCompleteDate(item.dealTime.toLong())
                    view.tvDealer.text = getString(R.string.handle_user_format, item.dealerName)
                    view.tvUser.text = getString(R.string.dealer_group, item.userName)
                    view.tvDetail.text = item.dealDetails

                    // The divider is hidden only on the last record when it is not also the first.
                    // With 3 records expanded, index 2 loses its line; collapsed, index 0 keeps
                    // it.
                    if (index == it.processRecords.lastIndex && index != 0) {
                        view.lineView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Reloads on every start, so returning to the screen refreshes the data.
     */
    override fun onStart() {
        super.onStart()
        getTaskDetail()
    }

    /**
     * The subscription is added through addSubscription. The success path saves the result before
     * calling iniView, because iniView reads it back from the view model; the error path only
     * shows the message as a toast.
     */
    private fun getTaskDetail() {
        viewModel?.let { vm ->
            addSubscription(vm
                    .loadTaskDetail()
                    .subscribe(Consumer {
                        vm.loadTaskDetailSucceed(it)
                        iniView()
                    }, object : RxOnError() {
                        override fun onError(code: Int, msg: String) {
                            vm.showToast(msg)
                        }
                    })
            )
        }
    }

    override fun initListener() {
        requireView().findViewById<KeyValueLayout>(R.id.kv_user_telephone).setRightClick(
           object: View.OnClickListener{
               override fun onClick(p0: View?) {
                   // Leaves onClick without a dialog when no task detail has been loaded yet.
                   val telephone = (viewModel?.taskDetail ?: return).contactPhone
                   CenterDialog(requireContext())
                           .setTitleText(telephone)
                           .setPositive(getString(R.string.call), DialogInterface.OnClickListener { _, _ ->
                               IntentUtils.callPhone(telephone, requireContext())
                           })
                           .show()
               }
           }
        )

        requireView().findViewById<ImageView>(R.id.iv_location).setOnClickListener(
           object: View.OnClickListener{
               override fun onClick(p0: View?) {
                   // Nothing opens while mapList is null.
                   viewModel?.mapList?.let { mapList ->
                       BottomNaviDialog(requireContext())
                               .setDataArray(mapList)
                               .show()
                   }
               }
           }
        )

        requireView().findViewById<LinearLayout>(R.id.ll_record_bottom).setOnClickListener(
                object:View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Flips the flag first so that expandRecord picks the new row count, then
                        // redraws right away.
                        viewModel!!.isExpandRecord.set(!viewModel!!.isExpandRecord.get())
                        expandRecord()
                    }
                }
        )
    }


    private fun createRecordItem(): ItemRegisterRecordBinding {
        return ItemRegisterRecordBinding.inflate(LayoutInflater.from(requireContext()), requireView().findViewById<LinearLayout>(R.id.ll_process_record), true)
    }


    /**
     * Builds an order message row in code with fixed colours and sizes. LayoutParams(-1, -2) means
     * full width and wrap-content height.
     */
    private fun createKeyValueItem(): KeyValueLayout {
        val lineColor = ContextCompat.getColor(requireContext(), R.color.color_ECECEC)
        val keyColor = ContextCompat.getColor(requireContext(), R.color.color_808492)
        val valueColor = ContextCompat.getColor(requireContext(), R.color.color_43495E)
        val itemView = KeyValueLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            setLineColor(lineColor)
            setLineMarginLeft(12f)
            setLineMarginRight(12f)
            setLineHeight(0.3f)
            setKeyColor(keyColor)
            setKeyMarginLeft(12f)
            setKeySize(15f)
            setValueColor(valueColor)
            setValueSize(15f)
            setValueMarginLeft(83f)
            setValueMarginRight(12f)
            setValueMarginTop(20f)
            setValueMarginBottom(20f)
        }
        return itemView
    }
}
