/*
 * Shows the result of a device activation in a centered dialog. The chainable setters store the
 * success flag, the two button callbacks and an optional failure text. initView reads those fields
 * once, so values set after it has run are not reflected in the view. The success layout shows the
 * two buttons, and the failure layout shows only a dismiss link.
 */
package com.garretro.task.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garretro.base.dialogs.BaseDialog
import com.garretro.task.R
import kotlinx.android.synthetic.main.dialog_active_device.*

/**
 * 设备激活结果
 */
class ActiveDeviceDialog(ctx: Context) : BaseDialog(ctx, 0, Gravity.CENTER) {

    // Defaults to success when setSuccess is never called.
    private var isSuccess = true
    private var mSuccessPositive: (() -> Unit)? = null
    private var mSuccessNegative: (() -> Unit)? = null
    private var mFailMsg: String? = null

    override fun getLayoutId(): Int? = R.layout.dialog_active_device

    override fun initView() {

        // 是否成功 true: 成功 false: 失败
        if (isSuccess) {

            // 图标
            iv_state.setImageResource(R.drawable.icon_succeed)

            // 成功/失败
            tv_state.setText(R.string.active_success)
            tv_state_.setText(R.string.active_success_des)
            tv_fail.visibility = View.GONE
            ll_success.visibility = View.VISIBLE

            // Success can only be closed with one of its buttons.
            setCanceledOnTouchOutside(false)

        } else {

            // 图标
            iv_state.setImageResource(R.drawable.icon_failed)

            // 成功/失败
            tv_state.setText(R.string.active_fail)
            // With no custom failure text, the default failure description is shown.
            if (mFailMsg == null) {
                tv_state_.setText(R.string.active_fail_des)
            } else {
                tv_state_.text = mFailMsg
            }
            tv_fail.visibility = View.VISIBLE
            ll_success.visibility = View.GONE

            // A failed result may be dismissed by tapping outside the dialog.
            setCanceledOnTouchOutside(true)
        }


        tv_fail.setOnClickListener { dismiss() }

        // The optional callback runs first, and the dialog closes whether or not a callback was
        // set.
        btn_negative.setOnClickListener {

            mSuccessNegative?.invoke()

            dismiss()
        }

        btn_positive.setOnClickListener {

            mSuccessPositive?.invoke()

            dismiss()
        }
    }

    fun setSuccess(success: Boolean): ActiveDeviceDialog {
        isSuccess = success
        return this
    }

    fun setSuccessPositive(positive: () -> Unit): ActiveDeviceDialog {
        mSuccessPositive = positive
        return this
    }

    fun setSucessNegative(negative: () -> Unit): ActiveDeviceDialog {
        mSuccessNegative = negative
        return this
    }

    fun setFailMessage(fail: String): ActiveDeviceDialog {
        mFailMsg = fail
        return this
    }
}
