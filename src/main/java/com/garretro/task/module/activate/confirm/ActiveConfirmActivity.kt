/*
 * Hosts the activation confirmation screen. It copies the task detail from a sticky event bus
 * message, and the scan result and product extras from the launching intent, into ActiveConfirmVM.
 * It then puts ActiveConfirmFrag into the container. It turns the view model's navigation values
 * into route jumps or closing, and its toast values into toasts. It also closes on a tag 203
 * event.
 */
package com.garretro.task.module.activate.confirm

import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.bean.task.TaskDetail
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/task/active_confirm")
class ActiveConfirmActivity: MvvmBaseActivity<ActiveConfirmVM, ViewDataBinding>() {
    /**
     * Set only by the sticky 5001 event. It reaches the view model only if that event arrives
     * before initView runs, because initView copies it once and never again.
     */
    private var taskDetail: TaskDetail? = null

    override fun getLayoutId(): Int = R.layout.avtive_confirm_activity

    override val getVMClass: Class<ActiveConfirmVM> = ActiveConfirmVM::class.java


    override fun initView() {
        viewModel?.taskDetail = this.taskDetail
        val scanResult = this.intent.getStringExtra("extra_data_scan_result")
        val productTypeId = this.intent.getStringExtra("extra_product_type_id")
        val productModel = this.intent.getStringExtra("extra_product_model")
        // Hardness is set up from the product type before the scan data is parsed. Each step is
        // skipped when its extra is null or empty, so the view model keeps its defaults, with the
        // hardness field hidden.
        if (!TextUtils.isEmpty(productTypeId)) {
            viewModel?.initHardness(productTypeId)
        }
        if (!TextUtils.isEmpty(scanResult)) {
            viewModel?.initData(scanResult,productModel)
        }

        // Reuses any fragment already in the container so that a second copy is not added. A new
        // fragment is created only after the view model has been filled above.
        var mCurrentFrag = this.supportFragmentManager.findFragmentById(R.id.container)
        if (mCurrentFrag == null) {
            mCurrentFrag = ActiveConfirmFrag.newInstance()
            ActivityUtils.replaceFragment(this.supportFragmentManager, mCurrentFrag, R.id.container)
        }

        // A null postcard closes the screen
        viewModel?.navigation?.observe(this, Observer { postcard: Postcard?  ->
            if (postcard == null) this.finish() else this.navigation(postcard)
        })

        // Null or empty messages are ignored, so clearing the value shows nothing.
        viewModel?.toast?.observe(this, Observer { msg: String? ->
            if (msg != null && msg.isNotEmpty()) this.showToast(msg)
        })
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tag 203 asks this screen to close
        when (message.tag) {
            203 -> finish()
        }
    }

    /**
     * Because delivery is sticky, a message posted before this screen registered still arrives
     * when it registers, and it is handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBusStickyListener(message: EventMessage<*>) {
        // Tag 5001 carries the task detail
        when (message.tag) {
            5001 ->{
                 this.taskDetail = message.data as? TaskDetail
                EventBus.getDefault().removeStickyEvent(5001)
            }
        }

    }


    /**
     * Returning true asks the base activity to register with the event bus; without it neither
     * listener receives tag 203 or 5001.
     */
    override fun isBindEventBus(): Boolean {
        return true
    }
}
