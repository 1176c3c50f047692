/*
 * Shows an about screen whose customer-service row displays a fixed phone number. Tapping the row
 * opens a confirmation dialog. Confirming it asks for the CALL_PHONE permission and then places
 * the call. The activity plugs into its MVVM base by naming its view model class and layout, and
 * it opts out of event-bus binding.
 */
package com.garretro.main.module.set.aboutus

import android.Manifest
import android.content.DialogInterface
import android.databinding.ViewDataBinding
import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.utils.IntentUtils
import com.garretro.main.R
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.about_us_activity.*

@Route(path = "/main/aboutUs")
class AboutUsActivity : MvvmBaseActivity<AboutUsViewModel, ViewDataBinding>() {

    val dmPhone = "4001234567"

    override val getVMClass: Class<AboutUsViewModel>
        get() = AboutUsViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.about_us_activity;
    }


    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun initView() {
        kefuLayout.setRightText(dmPhone)
        // A transparent highlight stops the link text from flashing a colored background when it
        // is pressed.
        tvLink.highlightColor = Color.TRANSPARENT
        kefuLayout.setOnClickListener {
            showCallDialog()
        }
    }

    private fun showCallDialog() {
        CenterDialog(this)
            .setTitleText(getString(R.string.call_dm_phone))
            .setMessageText(dmPhone)
            .setPositive(null, DialogInterface.OnClickListener { _, _ ->
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE).subscribe({
                        // The call is placed only when the permission is granted; a denial just
                        // closes the flow with nothing happening.
                        if (it) IntentUtils.callPhone(dmPhone, this)
                    }, {
                        // permission errors are ignored
                    })
            })
            .show()
    }


}
