/*
 * Builds the product picker screen: one ProductFragment page and tab per product group in the
 * activity-scoped SelectProductVM. loadData fetches the list, hands it to the view model through
 * initData and rebuilds the pages. The updaterView event triggers the same rebuild after a search.
 * Pressing OK posts the selected product over EventBus with code 101 and closes the activity. The
 * later hooks dereference viewModel with !!, so initViewModel has to run before them.
 */
package com.garretro.task.module.select

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.product.Product
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.databinding.SelectProductFragmentBinding

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class SelectProductFrag : MvvmBaseFragment<SelectProductVM, SelectProductFragmentBinding>() {

    private var productAdapter: ProductFragmentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.select_product_fragment
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun initViewModel() {
        // The view model is fetched from the activity, not this fragment, so it is shared with
        // anything else that asks the same activity for SelectProductVM, including its
        // selectProduct.
        viewModel = ViewModelProviders.of(activity!!).get(SelectProductVM::class.java)
        mBinding?.setVm(viewModel)
    }

    override fun iniView() {

        // childFragmentManager is used because the pages are fragments nested inside this one.
        productAdapter = ProductFragmentAdapter(childFragmentManager)

        // filterProducts may still be empty at this point; loadData and updaterView rebuild the
        // pages when the data changes.
        for (item in viewModel!!.filterProducts) {

            val productFrag = ProductFragment.newInstance(item.productList as ArrayList<Product>, item.productTypeName, item.productTypeId)
            productAdapter?.addPager(productFrag, item.productTypeName)

        }

        requireView().findViewById<ViewPager>(R.id.vp_product).adapter = productAdapter
        requireView().findViewById<ViewPager>(R.id.vp_product).currentItem = 0
        requireView().findViewById<TabLayout>(R.id.tb_product).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_product))

    }

    private fun refreshViewPager() {
        // Old pages are cleared first; without this each refresh would append a second set of
        // pages and tabs.
        productAdapter?.clear()
        for (item in viewModel!!.filterProducts) {

            val productFrag = ProductFragment.newInstance(item.productList as ArrayList<Product>, item.productTypeName, item.productTypeId)
            productAdapter?.addPager(productFrag, item.productTypeName)

        }

        // The pager only drops the old pages after this notification.
        productAdapter?.notifyDataSetChanged()

        // Tabs are set up again so their count and titles match the rebuilt pages.
        requireView().findViewById<TabLayout>(R.id.tb_product).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_product))

    }

    override fun initListener() {

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener(View.OnClickListener {

            // Receivers match on 101. The payload is the view model's own selectProduct instance,
            // which setSelectProduct fills field by field.
            EventBus.getDefault().post(EventMessage(101, viewModel!!.selectProduct))

            activity?.finish()

        })

        // updaterView fires from searchKeyChanged after the filter has been reapplied.
        viewModel!!.updaterView.observe(this, Observer {
            refreshViewPager()
        })

    }

    override fun loadData() {

        // The subscription is registered with addSubscription. On success the list replaces the
        // view model data before the pages are rebuilt; on failure only a toast is shown.
        addSubscription(viewModel!!.getProductList().subscribe(
            Consumer {
                viewModel?.initData(it)
                refreshViewPager()
            },
            object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    showToast(msg)
                }
            }
        ))
    }

    companion object {

        fun newInstance(): SelectProductFrag {

            return SelectProductFrag()
        }
    }
}
