/*
 * Drives the order-creation screen, with a view model scoped to the host activity, so every
 * fragment of that activity shares the same order state. On load it requests the salesman list and
 * the province/city data; when the user taps a picker before its data has arrived, the same
 * request runs again with show set, and the dialog opens once the result lands. The salesman and
 * address dialogs are held in fields and cancelled and cleared in onDestroyView. Submitting
 * subscribes to the view model's create call, passes a successful result back to it and shows any
 * error message as a toast. Consumer details arrive over the event bus under tag 401.
 */
package com.garretro.order.module.create

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.widget.RelativeLayout
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.order.City
import com.garretro.base.bean.order.Province
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.order.R
import com.garretro.order.adapters.CreateProductAdapter
import com.garretro.order.address.OnAddressSelectedListener
import com.garretro.order.address.dialog.AddressDialog
import com.garretro.order.databinding.CreateOrderFragmentBinding
import com.garretro.order.dialog.PlanTimeDialog
import com.garretro.order.dialog.SalesManDialog
import com.garretro.order.observable.ConsumerInfoObservable
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class CreateOrderFrag : MvvmBaseFragment<CreateOrderVM, CreateOrderFragmentBinding>() {
    private var salesManDialog: SalesManDialog? = null
    private var addressDialog: AddressDialog? = null
    /**
     * Indices of the last picked province, city and county, with -1 meaning nothing picked yet;
     * each new address dialog gets them so it reopens on the previous choice.
     */
    private var provincePosition = -1
    private var cityPosition = -1
    private var countyPosition = -1
    override fun getLayoutId(): Int {
        return R.layout.create_order_fragment
    }

    override fun initViewModel() {
        // Taking the view model from the activity rather than the fragment makes its state outlive
        // this fragment's view.
        viewModel = ViewModelProviders.of(activity!!).get(CreateOrderVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        view!!.findViewById<TextView>(R.id.tv_user_name).text = AccountCache.getUserName()
        // Count and total are written once, when the view is set up.
        view!!.findViewById<TextView>(R.id.tv_count).text =
            getString(R.string.product_count, viewModel!!.count)
        view!!.findViewById<TextView>(R.id.tv_total).text =
            getString(R.string.total_amount, viewModel!!.total)
        // With nested scrolling off, the product list scrolls as part of its parent instead of on
        // its own.
        view!!.findViewById<RecyclerView>(R.id.rv_product).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_product).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!).size(1)
                .colorResId(R.color.color_ECECEC).marginResId(R.dimen.rv_margin_12).build()
        )
        view!!.findViewById<RecyclerView>(R.id.rv_product).adapter =
            CreateProductAdapter(viewModel!!.products)
    }

    override fun initListener() {
        view!!.findViewById<RelativeLayout>(R.id.rl_sales_man).setOnClickListener {
            // If no salesmen are loaded yet, the request runs with show=true so the dialog opens
            // once the list arrives.
            if (viewModel!!.hasSalesMans()) {
                showSalesManDialog()
            } else {
                getSalesMan(true)
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.rl_province).setOnClickListener {
            // A null province list means the data has not loaded yet, so it is requested and shown
            // afterwards.
            if (viewModel!!.provinces != null) {
                showProvinceDialog()
            } else {
                getProvinceList(true)
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.rl_plan_time).setOnClickListener {
            PlanTimeDialog(context!!).apply {
                setConfirmListener { start, end ->
                    viewModel?.setPlanTime(start, end)
                }
                // Fills the dialog with the plan start and end already stored on the order.
                setTimeStartEnd(viewModel!!.createOrder.planInstallTime, viewModel!!.createOrder.planInstallTimeEnd)
                show()
            }
        }
        view!!.findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            addSubscription(viewModel?.createOrder()?.subscribe({
                // The plan time label's current text is attached to the result before the view
                // model gets it.
                it.setPlanText(view!!.findViewById<TextView>(R.id.tv_plan_time).text.toString())
                viewModel?.createOrderSuccess(it)
            }, object : RxOnError() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    showToast(errorMsg)
                }
            }))
        }
    }

    override fun loadData() {
        getSalesMan()
        getProvinceList()
    }

    /**
     * show is false for the initial load in loadData and true only when a click found no data.
     */
    private fun getProvinceList(show: Boolean = false) {
        addSubscription(viewModel?.getProvinceCity()?.subscribe({
            viewModel?.setProvinceCity(it)
            if (show) {
                showProvinceDialog()
            }
        }, object : RxOnError() {
            override fun onError(errorCode: Int, errorMsg: String) {
                showToast(errorMsg)
            }
        }))
    }

    private fun getSalesMan(show: Boolean = false) {
        addSubscription(viewModel?.getSalesManList()?.subscribe({
            viewModel?.setSalesManList(it)
            if (show) {
                showSalesManDialog()
            }
        }, object : RxOnError() {
            override fun onError(errorCode: Int, errorMsg: String) {
                showToast(errorMsg)
            }
        }))
    }

    private fun showSalesManDialog() {
        // The salesman dialog is built once and then reused; only the highlighted choice is
        // refreshed on each show.
        if (null == salesManDialog) {
            salesManDialog = SalesManDialog(context!!).setTitleText(getString(R.string.pls_select_salesman))
                .setDatas(viewModel!!.salesMans)
                .setOnItemClickListener { _, data ->
                    viewModel?.setSalesMan(data)
                }
        }
        salesManDialog?.setChoiceItem(viewModel!!.getChoiceSalesManId())
        salesManDialog?.show()
    }

    private fun showProvinceDialog() {
        // Unlike the salesman dialog, the address dialog is rebuilt on every open, after any
        // earlier one is cancelled, and the stored indices restore its selection.
        nullAddressDialog()
        addressDialog = AddressDialog(context)
        addressDialog?.setOnAddressSelectedListener(object : OnAddressSelectedListener {
            override fun onAddressSelected(
                province: Province?,
                provinceIndex: Int,
                city: City?,
                cityIndex: Int,
                countyName: String?,
                countyIndex: Int
            ) {
                provincePosition = provinceIndex
                cityPosition = cityIndex
                countyPosition = countyIndex
                viewModel?.setArea(
                    province?.province, city?.cityName, countyName
                )
            }
        })
        addressDialog?.setDatas(viewModel!!.provinces)
        addressDialog?.setDisplaySelectorArea(provincePosition, cityPosition, countyPosition)
        addressDialog?.show()
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            // Only tag 401 is handled, and only when its data is a ConsumerInfoObservable;
            // anything else is ignored.
            401 -> {
                (message.data as? ConsumerInfoObservable)?.apply {
                    viewModel?.setConsumerInfo(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dialogs are cancelled and their references dropped before the view goes away, so the
        // next view builds fresh ones.
        nullSalesManDialog()
        nullAddressDialog()
        super.onDestroyView()
    }

    private fun nullSalesManDialog() {
        if (null != salesManDialog) {
            if (salesManDialog!!.isShowing) {
                salesManDialog!!.cancel()
            }
            salesManDialog = null
        }
    }

    private fun nullAddressDialog() {
        if (null != addressDialog) {
            if (addressDialog!!.isShowing) {
                addressDialog!!.cancel()
            }
            addressDialog = null
        }
    }

    companion object {
        fun newInstance(): CreateOrderFrag {
            return CreateOrderFrag()
        }

    }

    /**
     * Returning true subscribes this fragment to the event bus, which is what lets
     * onEventBusListener receive messages.
     */
    override fun isBindEventBus(): Boolean {
        return true
    }
}
