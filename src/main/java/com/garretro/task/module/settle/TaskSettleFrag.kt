/*
 * Runs the task settlement screen on top of a TaskSettleVM that is shared at activity scope, so
 * the task, order and device data set through initData appear here. When the screen is built, it
 * shows the pre-pay block only if an order id exists. It also attaches the grouped pre-pay orders
 * and the registered devices to two lists. The confirm button sends the settlement request and
 * then goes to the completion page. Event bus messages tagged 301 and 302 remove or add devices
 * through the view model, which also recalculates the cost.
 */
package com.garretro.task.module.settle

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.PrePayAdapter
import com.garretro.task.adapters.TaskSettleAdapter
import com.garretro.task.databinding.TaskSettleFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.reactivex.functions.Consumer

class TaskSettleFrag : MvvmBaseFragment<TaskSettleVM, TaskSettleFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.task_settle_fragment
    }

    override fun initViewModel() {
        // Requesting the view model from the activity instead of the fragment returns the same
        // instance the activity holds, and that instance carries the data set by initData.
        viewModel = ViewModelProviders.of(activity!!).get(TaskSettleVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        viewModel?.let {
            // An order id that is null or empty hides both the pre-pay block and the image beneath
            // it, so the order id text is only filled in when there is an order to show.
            if (TextUtils.isEmpty(it.mOrderId)) {
                view!!.findViewById<RelativeLayout>(R.id.rlPrePay).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.ivPrePayBottom).visibility = View.GONE
            } else {
                view!!.findViewById<RelativeLayout>(R.id.rlPrePay).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.ivPrePayBottom).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_orderId).text = getString(R.string.order_id, it.mOrderId)
            }
        }

        // Nested scrolling is turned off so this list does not handle its own nested scroll
        // gestures.
        view!!.findViewById<RecyclerView>(R.id.rv_prepay).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.rv_prepay).adapter = PrePayAdapter(viewModel!!.mOrders)

        view!!.findViewById<RecyclerView>(R.id.rv_service).isNestedScrollingEnabled = false
        // This adds transparent spacers between service items, sized from the dp10 dimension
        // resource.
        view!!.findViewById<RecyclerView>(R.id.rv_service).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp10)
                .build()
        )
        // The adapter gets the view model's services list itself, which is the same list that
        // addRegister and removeRegister change.
        view!!.findViewById<RecyclerView>(R.id.rv_service).adapter = TaskSettleAdapter(viewModel!!.services)
    }

    override fun initListener() {
        // On success, the returned ServiceCost goes to taskSettleSuccess for navigation. Errors
        // are sent into the view model's toast, so they appear through the observer below and are
        // not shown here directly.
        view!!.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            viewModel?.taskSettle()?.subscribe(Consumer {
                viewModel?.taskSettleSuccess(it)
            }, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    viewModel?.showToast(msg)
                }
            })
        }

        // Null or empty toast values are ignored.
        viewModel?.toast?.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                showToast(it!!)
            }
        })
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        val data = message.data
        // Tag 301 expects an Int position and tag 302 expects a MaintenanceRegister. Payloads of
        // any other type, and any other tag, are ignored.
        when (message.tag) {
            // remove the register at the given position
            301 -> {
                if (data is Int) {
                    viewModel?.removeRegister(data)
                }
            }

            // add a newly registered device
            302 -> {
                if (data is MaintenanceRegister) {
                    viewModel?.addRegister(data)
                }
            }

            else -> {
            }
        }
    }

    companion object {
        fun newInstance(): TaskSettleFrag {
            return TaskSettleFrag()
        }
    }

    /**
     * Returning true signs this fragment up for the event bus, so onEventBusListener receives
     * messages.
     */
    override fun isBindEventBus(): Boolean = true
}
