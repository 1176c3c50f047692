/*
 * Shows the activation details held in the view model it shares with ActiveConfirmActivity: the
 * task's contact, biller and creation time, plus the device serial and account parsed from the
 * scan. It reads the view model only once, in iniView. The activity must therefore fill the view
 * model before the fragment's view is set up, which it does by adding this fragment after parsing
 * the scan.
 */
package com.garretro.task.module.activate.confirm

import android.arch.lifecycle.ViewModelProviders
import android.text.TextUtils
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.utils.DateUtils
import com.garretro.base.widgets.common.KeyValueLayout
import com.garretro.task.R
import com.garretro.task.databinding.ActiveConfirmFragmentBinding

class ActiveConfirmFrag: MvvmBaseFragment<ActiveConfirmVM, ActiveConfirmFragmentBinding>()  {
    companion object {
        fun newInstance() = ActiveConfirmFrag()
    }

    override fun getLayoutId(): Int = R.layout.active_confirm_fragment

    override fun initViewModel() {
        // Shares the view model with the hosting activity
        viewModel = ViewModelProviders.of(this.activity!!).get(ActiveConfirmVM::class.java)
        // Gives the layout binding the same shared instance, so the layout's expressions read and
        // write the activity's state.
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // Rows with missing values are left as they are. A null task detail skips all five task
        // rows, and an empty serial or account skips only its own row.
        viewModel?.let {
            val taskDetail = it.taskDetail
            taskDetail?.let {
                // The view!! calls require iniView to run after the fragment's view exists.
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_userName).setValueText(taskDetail.contactName)
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_userTel).setValueText(taskDetail.contactPhone)
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_sealerName).setValueText(taskDetail.billerName)
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_sealerTel).setValueText(taskDetail.billerTel)
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_createTime).setValueText(DateUtils.formatCompleteDate(taskDetail.taskCreateTime))
            }
            if (!TextUtils.isEmpty(it.mDeviceSN)) {
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_sn).setValueText(it.mDeviceSN!!)
            }
            if (! TextUtils.isEmpty(it.mAppTelephone)) {
                this.view!!.findViewById<KeyValueLayout>(R.id.kvl_account).setValueText(it.mAppTelephone!!)
            }

        }
    }

    override fun isBindEventBus(): Boolean = false

}
