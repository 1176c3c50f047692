/*
 * Holds the activation confirmation state shared by the activity and its fragment: device values
 * parsed from the scan, the task detail, the product model and an optional hardness input.
 * clickNext first checks that an order exists. When the hardness field is shown, it also checks
 * that the field holds a whole number from 10 to 999. It then builds an activation request path
 * from the order and device values and posts a postcard for the device trace code route through
 * navigation, which the activity follows. Each failed check shows a toast and stops.
 */
package com.garretro.task.module.activate.confirm

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.task.TaskDetail
import com.garretro.base.environment.Environment
import com.garretro.base.utils.RegexUtils
import com.garretro.task.R

class ActiveConfirmVM(application: Application) : BaseViewModel(application) {
    var mDeviceSN: String? = null

    var mAppTelephone: String? = null

    var mProductId: String? = null

    var taskDetail: TaskDetail? = null

    val hardness = ObservableField<String>()

    val showHardness = ObservableInt(View.GONE)

    private var productModel: String? = null


    // Pulls the device values out of the scanned "key=value" text
    fun initData(scanResult: String, productModel: String) {
        // Each lookbehind pattern matches the run of letters, digits and underscores after its
        // key, stopping at the first other character. For example, "deviceSN=AB12&productId=7"
        // gives AB12 as the serial and 7 as the product id.
        mDeviceSN = RegexUtils.getString(scanResult, "(?<=deviceSN=)\\w*")
        mAppTelephone = RegexUtils.getString(scanResult, "(?<=appTelephone=)\\w*")
        mProductId = RegexUtils.getString(scanResult, "(?<=productId=)\\w*")
        this.productModel = productModel
    }

    // Only this product type asks for a hardness value
    fun initHardness(productTypeId: String) {
        // For example, with isStudy() false and productTypeId "18", the field becomes visible with
        // 110 filled in; any other id hides it.
        val studyType = if (Environment.isStudy()) "11" else "18"
        if (studyType == productTypeId) {
            showHardness.set(View.VISIBLE)
            hardness.set("110")
        }else{
            showHardness.set(View.GONE)
        }
    }

    fun clickNext() {
        val orderContent = taskDetail?.orderContent
        if (orderContent == null) {
            this.showToast(this.context.getString(R.string.order_error))
            return
        }

        // Builds a path such as orderId/42/deviceSN/AB12/appTelephone/138/productId/7, where a
        // null device value is written as the text null.
        val builder = StringBuilder()
                .append("orderId/")
                .append(orderContent.orderId)
                .append("/deviceSN/")
                .append(mDeviceSN)
                .append("/appTelephone/")
                .append(mAppTelephone)
                .append("/productId/")
                .append(mProductId)
        // Checked only while the field is visible. An empty entry, non-numeric text such as "1a",
        // or a number outside 10 to 999 such as 9 or 1000 stops here with a toast.
        if (showHardness.get() == View.VISIBLE) {
            if (TextUtils.isEmpty(hardness.get())) {
                this.showToast(this.context.getString(R.string.hint_pls_input_hardness))
                return
            }
            hardness.get()!!.toIntOrNull().let {
                if (it == null || it < 10 || it > 999) {
                    this.showToast(this.context.getString(R.string.hardness_range_tip))
                    return
                }
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            val postCard = ARouter.getInstance().build("/task/device_trace_code")
            postCard.withString("extra_data_active_request",builder.toString())
            postCard.withString("extra_data_product_sn",this.mDeviceSN)
            postCard.withString("extra_product_model",productModel)
            // The hardness extra is added only when a value is present, so a hidden, empty field
            // sends none.
            if (!TextUtils.isEmpty(hardness.get())) {
                postCard.withString("extra_data_hardness", hardness.get())
            }
            // Setting navigation passes the postcard to the activity's observer, which performs
            // the jump.
            this.navigation.value = postCard
        }
    }


}
