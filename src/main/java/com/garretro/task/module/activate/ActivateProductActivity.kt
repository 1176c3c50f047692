/*
 * Hosts the product activation screen. It reads the order and task extras from the launching
 * intent, passes the order id and list to the view model, and attaches the list fragment. The view
 * model publishes router postcards through navigation, and this activity observes and opens them.
 * For the write-task route it adds the task id and type, and a null value finishes the activity.
 * Event bus messages tagged 201 and 202 become, in turn, the photo-entry route or a camera
 * permission request that opens the scan route once granted.
 */
package com.garretro.task.module.activate

import android.Manifest
import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.bean.task.OrderData
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import com.garretro.task.databinding.ActivateProductActivityBinding
import com.tbruyelle.rxpermissions2.RxPermissions

@Route(path = "/task/active_product")
class ActivateProductActivity : MvvmBaseActivity<ActivateProductVM, ActivateProductActivityBinding>() {
    override val getVMClass: Class<ActivateProductVM> = ActivateProductVM::class.java

    override fun getLayoutId(): Int = R.layout.activate_product_activity

    override fun isBindEventBus(): Boolean = true

    override fun initView() {
        val orderId = intent.getStringExtra("extra_data_order_id")
        val orderList = intent.getParcelableArrayListExtra<OrderData>("extra_data_order_data_list")
        val taskId = intent.getStringExtra("extra_data_task_id")
        val taskType = intent.getStringExtra("extra_data_task_type")

        viewModel?.initData(orderId, orderList)
        val fragId = R.id.container
        var activeProductFrag = supportFragmentManager.findFragmentById(fragId)
        // A fragment is created only when none exists, so a fragment that the fragment manager
        // restored after recreation is reused instead of stacking a second one.
        if (activeProductFrag == null) {
            activeProductFrag = ActivateProductFrag.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, activeProductFrag, fragId)
        }

        viewModel?.navigation?.observe(this, Observer<Postcard> { postcard ->
            postcard?.also {
                // Task id and type are forwarded only on the write-task route; other postcards
                // keep just what the view model put on them.
                if ("/task/write_task" == postcard.path) {
                    postcard.withString("extra_data_task_id", taskId)
                    postcard.withString("extra_data_task_type", taskType)
                }
                navigation(postcard)
            } ?: finish()
        })
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            201 ->
                viewModel?.enterPhoto(message.data as String)
            202 ->
                requestCameraPermission(message.data as OrderData)
        }
    }

    /**
     * A denied permission only shows a toast, and errors from the permission request are printed
     * and otherwise dropped.
     */
    private fun requestCameraPermission(orderData: OrderData) {
        addSubscription(RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe({
                    if (it) {
                        viewModel?.scanCode(orderData)
                    } else {
                        showToast(R.string.toast_not_open_camera)
                    }
                }, { it.printStackTrace() }))
    }
}
