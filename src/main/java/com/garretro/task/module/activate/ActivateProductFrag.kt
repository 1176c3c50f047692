/*
 * Shows the expanded order rows of the activation screen in a RecyclerView and refreshes which of
 * them are already activated. It uses the view model scoped to its host activity, so the adapter
 * works over the same mOrderDatas list that initData filled. Row clicks go to the view model,
 * which publishes a postcard for the activity to open.
 */
package com.garretro.task.module.activate

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.task.Active
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.ActiveProductAdapter
import com.garretro.task.databinding.ActivateProductFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.functions.Consumer

class ActivateProductFrag : MvvmBaseFragment<ActivateProductVM, ActivateProductFragmentBinding>() {


    companion object {
        fun newInstance(): ActivateProductFrag {
            return ActivateProductFrag()
        }
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activate_product_fragment
    }

    override fun initViewModel() {
        // The view model is scoped to activity!! rather than to the fragment, which gives the same
        // instance the host works with; the fragment must be attached when this runs.
        viewModel = ViewModelProviders.of(activity!!).get(ActivateProductVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        view!!.findViewById<RecyclerView>(R.id.rv_active).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_active).isNestedScrollingEnabled = false

        view!!.findViewById<RecyclerView>(R.id.rv_active)
                .addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                        .size(1)
                        .colorResId(R.color.color_ECECEC)
                        .marginResId(R.dimen.rv_margin_12)
                        .build())

        // The adapter holds the view model's list itself, so later in-place edits to its rows only
        // show after notifyDataSetChanged.
        val adapter = ActiveProductAdapter(viewModel!!.mOrderDatas)
        view!!.findViewById<RecyclerView>(R.id.rv_active).adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                viewModel?.onItemClick(position)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the activation state is fetched again whenever the fragment
        // starts, such as after returning from a screen that this one opened.
        getActiveList()
    }

    /**
     * 获取已激活的产品
     */
    private fun getActiveList() {
        addSubscription(viewModel!!.getActiveList()
                .subscribe(Consumer<List<Active>> {
                    viewModel?.getActiveListSuccess(it)
                    // getActiveListSuccess changes the rows in place without adding or removing
                    // any, so the whole adapter is told to rebind.
                    view!!.findViewById<RecyclerView>(R.id.rv_active)?.adapter?.notifyDataSetChanged()
                }, object : RxOnError() {
                    // Failures are reported only by showing the message text; the error code is
                    // not used.
                    override fun onError(code: Int, msg: String) {
                        showToast(msg)
                    }
                }))
    }


}
