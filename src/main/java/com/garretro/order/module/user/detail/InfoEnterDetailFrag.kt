/*
 * Lets the user fill in a consumer's sex, birthday and area, and then save them. Every picker
 * writes its result into the activity-scoped view model, which owns the form data. The province
 * list is prefetched when data loads, and fetched again on demand if the area row is tapped before
 * it is cached. Saving hands off to the view model, which either finishes at once for an existing
 * consumer or returns a request whose success finishes the flow.
 */
package com.garretro.order.module.user.detail

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.order.City
import com.garretro.base.bean.order.Province
import com.garretro.base.dialogs.BottomDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.utils.DateUtils
import com.garretro.order.R
import com.garretro.order.address.OnAddressSelectedListener
import com.garretro.order.address.dialog.AddressDialog
import com.garretro.order.databinding.InfoEnterDetailFragmentBinding

import io.reactivex.functions.Consumer

import java.util.Calendar

class InfoEnterDetailFrag : MvvmBaseFragment<InfoEnterDetailVM, InfoEnterDetailFragmentBinding>() {
    /**
     * Created afresh on each area tap, after nullAddressDialog has released the previous one.
     */
    private var addressDialog: AddressDialog? = null
    /**
     * Built on the first birthday tap and reused after that, so it reads the view model's calendar
     * only once.
     */
    var birthdayDialog: TimePickerView? = null

    /**
     * Last area indexes, kept so the next address dialog reopens on that choice; each is -1 until
     * an area is picked.
     */
    var provincePosition = -1
    var cityPosition = -1
    var countyPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.info_enter_detail_fragment
    }

    override fun initViewModel() {
        // Scoped to the activity, so this InfoEnterDetailVM instance and its form data are shared
        // with anything else that obtains it from that activity.
        viewModel = ViewModelProviders.of(activity!!).get(InfoEnterDetailVM::class.java)
        mBinding?.let {
            it.vm = viewModel
        }
    }

    override fun initListener() {
        view!!.findViewById<RelativeLayout>(R.id.rl_sex).setOnClickListener {
            // The tapped item's text is stored, and its position is ignored.
            BottomDialog(context!!).setTitleText(getString(R.string.pls_select_consumer_sex))
                    .setDataArray(resources.getTextArray(R.array.sex))
                    .setOnItemClickListener { _, data ->
                        viewModel?.setSex(data)
                    }
                    .show()
        }

        view!!.findViewById<RelativeLayout>(R.id.rl_birthday).setOnClickListener {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()

            // Calendar months are zero-based, so the range runs from 1 January 1900 to 31 December
            // 2037.
            startDate.set(1900, 0, 1)
            endDate.set(2037, 11, 31)
            if (null == birthdayDialog) {
                //时间选择器
                birthdayDialog = TimePickerBuilder(context, OnTimeSelectListener { date, _ ->
                    viewModel?.let{
                        // The raw date goes into the shared calendar, while setBirthday gets the
                        // formatted text.
                        it.calendar.time = date
                    }
                    viewModel?.setBirthday(DateUtils.formatBirthday(date.time))
                }).setContentTextSize(18)
                        .setSubmitColor(ContextCompat.getColor(context!!, R.color.color_D71F20))
                        .setCancelColor(ContextCompat.getColor(context!!, R.color.color_43495E))
                        .setBgColor(Color.WHITE)
                        .isCyclic(true)
                        .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), null, null, null)
                        .setDate(viewModel!!.calendar)
                        .setRangDate(startDate, endDate)
                        .build()
            }
            birthdayDialog?.show()
        }
        view!!.findViewById<RelativeLayout>(R.id.rl_area).setOnClickListener {
            // If the fetch from loadData has not cached provinces yet, they are requested again
            // and the dialog opens when they arrive.
            if (viewModel!!.provinces != null) {
                showProvinceDialog()
            } else {
                getProvinceList(true)
            }
        }
        view!!.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //保存信息
            addSubscription(
                viewModel?.saveConsumerInfo()?.subscribe(Consumer {
                    viewModel?.addedConsumer()
                }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        showToast(msg)
                    }
                }))
        }
    }

    override fun loadData() {
        // Prefetches the list without showing the dialog.
        getProvinceList()
    }

    private fun showProvinceDialog() {
        nullAddressDialog()
        addressDialog = AddressDialog(context)
        addressDialog?.setOnAddressSelectedListener(OnAddressSelectedListener { province: Province?,
                                                      provincePosition: Int,
                                                      city: City?,
                                                      cityPosition: Int,
                                                      area: String?,
                                                      areaPosition: Int ->
            this.provincePosition = provincePosition
            this.cityPosition = cityPosition
            this.countyPosition = areaPosition
            viewModel?.setArea(province?.province, city?.cityName, area)
        })
        addressDialog?.setDatas(viewModel!!.provinces)
        addressDialog?.setDisplaySelectorArea(provincePosition, cityPosition, countyPosition)
        addressDialog?.show()
    }

    //销毁addressDialog
    private fun nullAddressDialog() {
        // Cancel runs only on a showing dialog, and the reference is cleared either way.
        addressDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
            addressDialog = null
        }
    }

    private fun getProvinceList(show: Boolean = false) {
        addSubscription(
                viewModel?.getProvinceCity()?.subscribe(Consumer {
                    // The area click checks this cached list before it fetches again.
                    viewModel?.setProvinceCity(it)
                    if (show) {
                        showProvinceDialog()
                    }
                }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        showToast(msg)
                    }
                })

        )

    }

    override fun onDestroyView() {
        // Closes a still-showing address dialog before the view is torn down.
        nullAddressDialog()
        super.onDestroyView()
    }

    override fun isBindEventBus(): Boolean {
        return false
    }


    companion object {
        fun newInstance(): InfoEnterDetailFrag = InfoEnterDetailFrag()
    }



}
