/*
 * Hosts the trace-code step of activation. It reads the active request, hardness and model from
 * its launching intent and hands them to the shared TraceCodeVM, then places a TraceCodeFrag in
 * the container. It observes the view model's navigation value. A null postcard means there is no
 * further step, so it posts event 203 to close the scan screen and finishes. A non-null postcard
 * is forwarded with the product serial number attached. The callback from getNavigationCallback
 * does the same post-and-finish once that navigation arrives.
 */
package com.garretro.task.module.activate.trace

import android.arch.lifecycle.Observer
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.garretro.base.arouter.SimpleNavigationCallback
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import com.garretro.task.databinding.TraceCodeActivityBinding
import org.greenrobot.eventbus.EventBus

@Route(path = "/task/device_trace_code")
class TraceCodeActivity : MvvmBaseActivity<TraceCodeVM, TraceCodeActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.trace_code_activity

    override val getVMClass: Class<TraceCodeVM> = TraceCodeVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {

        //初始化参数
        val request = intent.getStringExtra("extra_data_active_request")
        val productSN = intent.getStringExtra("extra_data_product_sn")
        val hardness = intent.getStringExtra("extra_data_hardness")
        val productModel = intent.getStringExtra("extra_product_model")
        // initData is skipped when the request extra is null or empty, which leaves the view
        // model's request unset. activeProduct needs that request, so activation depends on this
        // extra having been present.
        if (!TextUtils.isEmpty(request)) {
            viewModel?.run {
                this.initData(request, hardness, productModel)
            }
        }

        // 创建并显示Fragment
        val containerViewId = R.id.container
        // Looking up the container first reuses a fragment restored after recreation instead of
        // adding a second one on top.
        var fragment = supportFragmentManager.findFragmentById(containerViewId)
        if (fragment == null) {
            fragment = TraceCodeFrag.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, containerViewId)
        }

        viewModel?.run {
            // The observer is bound to this activity's lifecycle. TraceCodeFrag shares the same
            // view model instance, so its dialog buttons drive this observer.
            navigation?.observe(this@TraceCodeActivity, Observer { postcard ->
                if (postcard == null) {
                    //无下一步时通知扫码界面关闭并结束当前界面
                    EventBus.getDefault().post(EventMessage<Any?>(203))
                    finish()
                } else {
                    // The serial number is not stored in the view model, so it is attached here to
                    // every postcard forwarded from this screen.
                    postcard.withString("extra_data_product_sn", productSN)
                    navigation(postcard)
                }
            })
        }
    }

    /**
     * Both ways out of this screen end the same way. Reaching the next screen closes the scan
     * screen and this one, as the null-postcard branch above does.
     */
    override fun getNavigationCallback(postcard: Postcard): NavigationCallback? {
        return object : SimpleNavigationCallback() {
            override fun onArrival(postcard: Postcard?) {
                //通知扫码界面关闭
                EventBus.getDefault().post(EventMessage<Any?>(203))
                //当前界面作废
                finish()
            }
        }
    }
}
