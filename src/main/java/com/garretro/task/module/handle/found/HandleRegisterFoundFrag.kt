/*
 * Drives the form for registering a "found" handling result by binding bottom-sheet pickers, two
 * photo grids and a recommended-product list to HandleRegisterFoundVM. Its listeners send every
 * user choice and photo deletion to the view model, and the commit button hands off to the base
 * class's handleRegisterClick. Products chosen on the selection screen come back through the event
 * bus (tag 101), and panoramas come back the same way (tags 520 and 521). loadData caches the
 * selectable product list, which is later passed to that selection screen. iniView dereferences
 * viewModel with !!, so initViewModel has to have run before it.
 */
package com.garretro.task.module.handle.found

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.adapters.RecommendProductAdapter
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.dialogs.BottomDialog
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.HandleRegisterFoundBinding
import com.garretro.task.module.handle.BaseHandleRegisterFrag
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import io.reactivex.functions.Consumer

class HandleRegisterFoundFrag : BaseHandleRegisterFrag<HandleRegisterFoundVM, HandleRegisterFoundBinding>() {

    companion object {

        /**
         * The ids go into the arguments Bundle rather than constructor parameters, so the
         * framework can restore them when it recreates the fragment.
         */
        fun newInstance(taskId: String, taskType: String): HandleRegisterFoundFrag {
            val frag = HandleRegisterFoundFrag()
            val bun = Bundle()
            bun.putString("extra_data_task_id", taskId)
            bun.putString("extra_data_task_type", taskType)
            frag.arguments = bun
            return frag
        }
    }

    /**
     * Kept as a field so the event handler can refresh the list after it bumps a count; it stays
     * null until iniView runs.
     */
    private var productAdapter: RecommendProductAdapter? = null

    /**
     * Holds the result of getProductList and is passed whole to the product-selection screen; it
     * is empty until that call succeeds.
     */
    private var productItemList: ArrayList<ProductItem> = ArrayList()

    /**
     * Handles taps on the ordinary photo grid: adding asks for camera permission, and deleting
     * passes the tapped position straight to the view model.
     */
    private val commonListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(p: Int) {
            viewModel?.deleteCommonPhoto(p)
        }
    }

    /**
     * Handles the panoramic grid the same way, except that adding asks for file permission instead
     * of camera permission.
     */
    private val panoramicListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestFilePermission()
        }

        override fun deletePhoto(p: Int) {
            viewModel?.deletePanoramicPhoto(p)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.handle_register_found
    }

    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes; the binding receives it for the layout's data-binding
        // expressions.
        viewModel = ViewModelProviders.of(this).get(HandleRegisterFoundVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun isBindEventBus(): Boolean = true

    override fun initListener() {
        super.initListener()

        // Only this picker passes both the chosen index and its text; the install-type and
        // glass-type pickers pass only the text.
        requireView().findViewById<RelativeLayout>(R.id.rl_can_install).setOnClickListener {
            BottomDialog(requireContext())
                    .setTitleText(getString(R.string.can_install))
                    .setDataArray(resources.getTextArray(R.array.ok))
                    .setOnItemClickListener { p, content ->
                        viewModel?.setCanInstall(p, content)
                    }.show()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_install_type).setOnClickListener {
            BottomDialog(requireContext())
                    .setTitleText(getString(R.string.install_type))
                    .setDataArray(resources.getTextArray(R.array.install_type))
                    .setOnItemClickListener { _, content ->
                        viewModel?.setInstallType(content)
                    }.show()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_glass_type).setOnClickListener {
            BottomDialog(requireContext())
                    .setTitleText(getString(R.string.glass_type))
                    .setDataArray(resources.getTextArray(R.array.glass_type))
                    .setOnItemClickListener { _, content ->
                        viewModel?.setGlassType(content)
                    }.show()
        }
        requireView().findViewById<TextView>(R.id.tv_add_product).setOnClickListener {
            // If loadData has not finished, productItemList is still empty when it is sent to the
            // selection screen.
            ARouter.getInstance()
                    .build("/task/select_product")
                    .withParcelableArrayList("extra_product_list", productItemList)
                    .withTransition(com.garretro.base.R.anim.enter_right_to_left,
                            com.garretro.base.R.anim.exit_right_to_left)
                    .navigation(activity)
        }
        requireView().findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // Comparing with true also covers a null viewModel, because null == true is false, so
            // nothing is submitted.
            if (viewModel?.canCommit() == true) {
                handleRegisterClick()
            }
        }
    }

    override fun iniView() {
        // Both photo grids are fixed-size and do not scroll by themselves, so they move with the
        // enclosing layout; color(0) makes the dividers transparent gaps of grid_photo_divider.
        requireView().findViewById<RecyclerView>(R.id.rv_common).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_common).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0).sizeResId(R.dimen.grid_photo_divider).build()
        )
        requireView().findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                        .color(0).sizeResId(R.dimen.grid_photo_divider).build()
        )

        // The adapter is given the view model's photos list directly, so it reads the same list
        // the view model edits.
        val common = PhotoFileOssAdapter(viewModel!!.photos)
        common.setOnPhotoListener(commonListener)
        requireView().findViewById<RecyclerView>(R.id.rv_common).adapter = common

        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(0).sizeResId(R.dimen.grid_photo_divider).build()
        )
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                        .color(0).sizeResId(R.dimen.grid_photo_divider).build()
        )
        val panoramic = PhotoFileOssAdapter(viewModel!!.panoramas, true)
        panoramic.setOnPhotoListener(panoramicListener)
        // Taps on a panoramic item, as opposed to its add or delete controls, go to the view model
        // by position.
        panoramic.setOnItemClickListener { position ->
            viewModel?.panoramicItemClick(position)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).adapter = panoramic

        requireView().findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_product).isNestedScrollingEnabled = false
        productAdapter = RecommendProductAdapter(viewModel!!.products)
        // A delete request opens a confirmation dialog, and the product is removed only if the
        // positive button is pressed.
        productAdapter?.setOnDeleteListener { index ->
            CenterDialog(requireContext())
                    .setTitleText(getString(R.string.delete_product))
                    .setMessageText(getString(R.string.are_you_want_delete_product))
                    .setPositive(null) { _, _ ->
                        if (index >= 0) {
                            viewModel!!.products.removeAt(index)
                        }
                    }.show()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_product).adapter = productAdapter
    }

    override fun loadData() {
        super.loadData()
        // On success the cached list is cleared before the new data is added, so a repeated load
        // replaces the entries instead of duplicating them; on failure the cache is left unchanged
        // and the message is shown as a toast.
        addSubscription(
                viewModel!!.getProductList().subscribe(
                        Consumer { data ->
                            productItemList.clear()
                            productItemList.addAll(data)
                        }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        showToast(msg)
                    }
                }
                )
        )
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tags other than 101, 520 and 521 are ignored.
        when (message.tag) {

            // A selected product: bump its count if already listed, otherwise append it
            101 -> {
                if (message.data is RecommendProduct) {
                    var isNew = true
                    // Products are matched by productId with a linear scan. Example: the list
                    // holds A (count 1) and B (count 1) and B arrives, so B becomes 2 and the list
                    // is refreshed. If C arrives instead, it is appended.
                    for (product in viewModel!!.products) {
                        if (product.productId == (message.data as RecommendProduct).productId) {
                            product.productCount = product.productCount + 1
                            productAdapter?.notifyDataSetChanged()
                            isNew = false
                            break
                        }
                    }
                    if (isNew) {
                        viewModel!!.products
                                .add(message.data as RecommendProduct)
                    }
                }
            }

            // A list of panoramas
            520 -> {
                // Because of type erasure, this cast checks only that the data is a List, not that
                // its elements are Panoramic.
                val list = message.data as List<Panoramic>
                viewModel?.addPanoramas(list)
            }

            // A single panoramic photo
            521 -> {
                // The cast throws ClassCastException if a message with tag 521 carries anything
                // other than a Panoramic.
                val panoramic = message.data as Panoramic
                viewModel?.addPanoramic(panoramic)
            }
        }
    }

}
