/*
 * Shows the service types for a scanned device in one list and the chosen types in a second list,
 * both backed by observable lists in the activity-scoped SelectServiceVM. Tapping a service
 * toggles it in the view model, then redraws the first list. loadData subscribes once to the
 * money-info request and hands the result to getMoneyInfoSuccess, which refills both lists. A
 * failed request only shows its message as a toast.
 */
package com.garretro.task.module.settle.select

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.ServiceItemAdapter
import com.garretro.task.adapters.TicketItemAdapter
import com.garretro.task.databinding.SelectServiceFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SelectServiceFrag : MvvmBaseFragment<SelectServiceVM, SelectServiceFragmentBinding>() {
    private var serviceAdapter: ServiceItemAdapter? = null
    private var ticketAdapter: TicketItemAdapter? = null

    companion object {
        fun newInstance() = SelectServiceFrag()
    }

    override fun getLayoutId() = R.layout.select_service_fragment

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(SelectServiceVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun isBindEventBus() = false

    override fun iniView() {
        val rvService = view!!.findViewById<RecyclerView>(R.id.rv_service)
        rvService.isNestedScrollingEnabled = false
        // Both adapters are built from the view model's own list objects, not from a snapshot,
        // which is why iniView needs viewModel to be set first and throws otherwise.
        serviceAdapter = ServiceItemAdapter(viewModel!!.types)
        // Transparent horizontal and vertical dividers of rv_margin_12 act as spacing between
        // items in both directions, as in a grid.
        rvService.addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!).sizeResId(R.dimen.rv_margin_12).color(Color.TRANSPARENT).build())
        rvService.addItemDecoration(VerticalDividerItemDecoration.Builder(context!!).sizeResId(R.dimen.rv_margin_12).color(Color.TRANSPARENT).build())
        serviceAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                viewModel?.onItemClickService(position)
                // The toggle flips the tapped item's select flag in place, so the service list is
                // redrawn to show it; this listener makes no notify call on the ticket list.
                serviceAdapter?.notifyDataSetChanged()
            }
        })
        rvService.adapter = serviceAdapter

        val rvTicket = view!!.findViewById<RecyclerView>(R.id.rv_ticket)
        rvTicket.isNestedScrollingEnabled = false
        ticketAdapter = TicketItemAdapter(viewModel!!.selectTypes)
        rvTicket.adapter = ticketAdapter
    }

    override fun loadData() {
        val moneyInfo = viewModel?.getMoneyInfo()
        var disposable: Disposable? = null
        // When there is no view model or request, nothing is subscribed and disposable is still
        // null when it is passed to addSubscription.
        if (viewModel != null && moneyInfo != null) {
            disposable = moneyInfo.subscribe(Consumer<MaintenanceRegister> {
                viewModel?.getMoneyInfoSuccess(it)
            }, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    showToast(msg)
                }

            })
        }
        addSubscription(disposable)
    }

}
