/*
 * Scan screen for device activation. The base scan activity passes each decoded string to
 * handleResult, which checks it against a fixed link pattern. On a match it routes to the
 * activation-confirm page with the raw result plus the product type id and model this screen was
 * launched with. A non-matching scan only shows an error toast. The screen listens on the event
 * bus and closes itself when a message tagged 203 arrives.
 */
package com.garretro.task.module.activate.scan

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.RegexUtils
import com.garretro.task.R
import com.garretro.task.module.scan.BaseScanCodeActivity

@Route(path = "/task/active_scan_code")
class ActiveScanActivity : BaseScanCodeActivity() {

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.scan_it))
        setScanTips(getString(R.string.pls_find_code_to_scan))
    }

    override fun handleResult(result: String) {
        //linkurl
        val linkUrl =
            "^http:\\/\\/www.scanlink.example\\?deviceSN=[a-zA-Z0-9]+&appTelephone=[0-9]{11}&productId=[a-zA-Z0-9]+$"
        // The pattern must match the whole string, with the parameters in this order: deviceSN and
        // productId alphanumeric, appTelephone exactly 11 digits. For example,
        // appTelephone=1234567890 (10 digits) fails and falls to the toast.
        if (RegexUtils.isMatch(result, linkUrl)) {
            ARouter.getInstance()
                .build("/task/active_confirm")
                .withString("extra_data_scan_result",result)
                .withString("extra_product_type_id",getProductTypeId())
                .withString("extra_product_model",getProductModel())
                .withTransition(
                    com.garretro.base.R.anim.enter_right_to_left,
                    com.garretro.base.R.anim.exit_right_to_left
                )
                .navigation(this)
        } else {
            showToast(R.string.scan_error_active_code)
        }
    }

    override fun isBindEventBus(): Boolean = true

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            // 203 is the tag TraceCodeActivity posts when it leaves the activation flow, so
            // receiving it closes this scan screen as well.
            203 -> {
                finish()
            }
        }
    }

    /**
     * 获取产品类型
     */
    private fun getProductTypeId() = intent.getStringExtra("extra_product_type_id")
    /**
     * Both getters return null when the launching intent lacked the extra, and that null goes into
     * the confirm route as is.
     */
    private fun getProductModel() = intent.getStringExtra("extra_product_model")
}
