/*
 * Scans a device code to register a new device. A code that does not match the app URL form, or
 * whose sn is already in the list passed in the intent, only shows a toast. Any other code opens
 * the service-selection route with the sn. The screen closes itself when an event with tag 302
 * arrives on the event bus.
 */
package com.garretro.task.module.settle.scan

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.RegexUtils
import com.garretro.task.R
import com.garretro.task.module.scan.BaseScanCodeActivity

@Route(path = "/task/add_register_scan")
class SettleScanActivity : BaseScanCodeActivity() {
    private var snList: ArrayList<String>? = null

    override fun isBindEventBus() = true

    override fun initView() {
        // The extra may be absent, leaving snList null, and then no duplicate check is made.
        snList = intent.getStringArrayListExtra("extra_data_register_sn_list")
        super.initView()
        setTitle(getString(R.string.add_register))
        setScanTips(getString(R.string.pls_scan_new_air_code))
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            // Tag 302 is what SelectServiceNavObserver posts once a service choice is confirmed,
            // so the scanner closes along with the selection page.
            302 -> {
                finish()
            }
        }
    }

    override fun handleResult(result: String) {
        // For example, "…/app.html?sn=AB12" matches, and the lookbehind then extracts AB12;
        // "…/app.html?sn=AB-12" fails because the sn must be letters and digits only.
        val flag = RegexUtils.isMatch(result, "^.*app.html\\?sn=[a-zA-Z0-9]+$")
        if (flag) {
            val sn = RegexUtils.getString(result, "(?<=sn=)\\w*")
            snList?.forEach {
                if (sn == it) {
                    showToast(R.string.device_sn_is_added)
                    return
                }
            }
            //扫描成功进入套餐选择页面
            ARouter.getInstance().build("/task/task_select_service").withString("extra_data_product_sn", sn).withTransition(com.garretro.base.R.anim.enter_right_to_left, com.garretro.base.R.anim.exit_right_to_left).navigation(this)
        } else {
            showToast(R.string.scan_error_device_code)
        }
    }

}
