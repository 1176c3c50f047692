/*
 * Drives a form screen for a "found" task: picker rows, two photo grids and a recommended-product
 * list, all bound to a WriteTaskFoundVM obtained in initViewModel. User choices from bottom
 * dialogs go straight to view model setters, and the grids and product list read the view model's
 * own collections. loadData fills a product catalogue that is later handed to the
 * product-selection screen. Event-bus messages add panoramas or selected products. iniView and
 * loadData dereference viewModel with !!, so initViewModel has to have run before either of them.
 */
package com.garretro.task.module.write.found

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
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
import com.garretro.task.module.write.BaseWriteTaskFrag
import com.garretro.task.databinding.WriteTaskFoundBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import io.reactivex.functions.Consumer

class WriteTaskFoundFrag : BaseWriteTaskFrag<WriteTaskFoundVM, WriteTaskFoundBinding>() {

    /**
     * Listener for the common photo grid: adding asks for camera permission, and deleting removes
     * the photo at that position in the view model.
     */
    private val commonListener = object : OnPhotoListener {
        override fun addPhoto() {
            this@WriteTaskFoundFrag.requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deleteCommonPhoto(position)
        }

    }

    /**
     * Unlike commonListener, adding here asks for file permission instead of camera permission;
     * deletion goes to the panoramic list.
     */
    private val panoramicListener = object : OnPhotoListener {
        override fun addPhoto() {
            this@WriteTaskFoundFrag.requestFilePermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePanoramicPhoto(position)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.write_task_found
    }

    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, and the same
        // instance is given to the data binding so the layout and the code share state.
        viewModel = ViewModelProviders.of(this).get(WriteTaskFoundVM::class.java)
        mBinding?.vm = viewModel
    }

    /**
     * Each picker row opens a BottomDialog from a string array. The can-install picker passes both
     * the chosen index and the text, while the others pass only the text.
     */
    override fun initListener() {
        super.initListener()

        //是否可以安装
        view!!.findViewById<RelativeLayout>(R.id.rl_can_install).setOnClickListener { _ ->
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.can_install))
                    .setDataArray(resources.getTextArray(R.array.ok))
                    .setOnItemClickListener { index, data -> viewModel?.setCanInstall(index, data) }
                    .show()
        }

        //安装方式
        view!!.findViewById<RelativeLayout>(R.id.rl_install_type).setOnClickListener { _ ->
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.install_type))
                    .setDataArray(resources.getTextArray(R.array.install_type))
                    .setOnItemClickListener { _, data -> viewModel?.setInstallType(data) }
                    .show()
        }

        //玻璃类型
        view!!.findViewById<RelativeLayout>(R.id.rl_glass_type).setOnClickListener { _ ->
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.glass_type))
                    .setDataArray(resources.getTextArray(R.array.glass_type))
                    .setOnItemClickListener { _, data -> viewModel?.setGlassType(data) }
                    .show()
        }

        //添加商品
        view!!.findViewById<TextView>(R.id.tv_add_product).setOnClickListener { _ ->
            ARouter.getInstance().build("/task/select_product")
                    .withParcelableArrayList("extra_product_list", productItemList)
                    .withTransition(com.garretro.base.R.anim.enter_right_to_left, com.garretro.base.R.anim.exit_right_to_left)
                    .navigation(activity)
        }

        //提交任务
        view!!.findViewById<TextView>(R.id.btn_commit).setOnClickListener { _ ->
            if (viewModel?.canCommit() == true)
                // A null viewModel makes the comparison false, so the completion dialog appears
                // only when canCommit() really returns true.
                showCompleteTaskDialog()
        }
    }


    /**
     * Catalogue filled by loadData and sent as the "extra_product_list" extra when opening
     * /task/select_product. It stays empty until the request succeeds.
     */
    private var productItemList = ArrayList<ProductItem>()
    override fun iniView() {
        //通用照片
        view!!.findViewById<RecyclerView>(R.id.rv_common).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_common).isNestedScrollingEnabled = false
        // Transparent horizontal and vertical dividers sized by grid_photo_divider act only as
        // spacing between grid cells.
        view!!.findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build())
        view!!.findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(VerticalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build())
        // The adapter reads viewModel.photos, so deleteCommonPhoto in the view model acts on the
        // same list the grid shows.
        val commonAdapter = PhotoFileOssAdapter(viewModel!!.photos)
        commonAdapter.setOnPhotoListener(commonListener)
        view!!.findViewById<RecyclerView>(R.id.rv_common).adapter = commonAdapter

        //全景照片
        view!!.findViewById<RecyclerView>(R.id.rv_panoramic).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_panoramic).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build())
        view!!.findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(VerticalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build())
        // Tapping a panoramic item is forwarded to panoramicItemClick with its position.
        val panoramicAdapter = PhotoFileOssAdapter(viewModel!!.panoramas, true)
        panoramicAdapter.setOnPhotoListener(panoramicListener)
        panoramicAdapter.setOnItemClickListener { position ->
            viewModel?.panoramicItemClick(position)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_panoramic).adapter = panoramicAdapter


        //推荐商品列表
        view!!.findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_product).isNestedScrollingEnabled = false
        productAdapter = RecommendProductAdapter(viewModel!!.products)
        // Deletion asks for confirmation first. The positive button removes the entry at that
        // position from viewModel.products, and a negative position is ignored.
        productAdapter?.setOnDeleteListener { position ->
            CenterDialog(context!!)
                    .setTitleText(getString(R.string.delete_product))
                    .setMessageText(getString(R.string.are_you_want_delete_product))
                    .setPositive(null,  DialogInterface.OnClickListener{ dialog, which ->
                        if (position >= 0) viewModel!!.products.removeAt(position)
                    })
                    .show()

        }
        view!!.findViewById<RecyclerView>(R.id.rv_product).adapter = productAdapter
    }

    override fun loadData() {
        super.loadData()
        // The subscription is registered through addSubscription. Each success replaces the whole
        // catalogue (clear, then addAll), so repeated loads don't duplicate items, and failures
        // only show the error message as a toast.
        addSubscription(viewModel!!.getProductList().subscribe(Consumer<List<ProductItem>> {
            productItemList.clear()
            productItemList.addAll(it)
        }, object : RxOnError() {
            override fun onError(code: Int, msg: String) {
                showToast(msg)
            }
        }))
    }

    /**
     * 监听事件总线{@link EventMessage}
     */
    override fun isBindEventBus(): Boolean {
        return true
    }

    /**
     * Dispatch goes by message tag alone, and any tag other than 521, 520 or 101 is ignored.
     */
    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            521 -> {
                // Tag 521 carries a single Panoramic, and tag 520 carries a list of them.
                viewModel?.addPanoramic(message.data as Panoramic)
            }

            520 -> {
                viewModel?.addPanoramas((message.data as List<Panoramic>))
            }

            101 -> {
                // The safe cast turns any payload that is not a RecommendProduct into null, so
                // such a message is dropped.
                val product = message.data as? RecommendProduct?
                if (product != null) {
                    var isExisting = false
                    // A product already in the list is counted instead of being duplicated. For
                    // example, an item with count 2 and the same productId becomes 3, and the
                    // adapter is refreshed. Only when no productId matches is the product
                    // appended.
                    for (item in viewModel!!.products) {
                        if (item.productId == product.productId) {
                            item.productCount = item.productCount + 1
                            productAdapter?.notifyDataSetChanged()
                            isExisting = true
                            break
                        }
                    }
                    if (!isExisting) {
                        viewModel!!.products.add(product)
                    }
                }

            }
        }
    }

    /**
     * Assigned in iniView, so before that the ?. in the event handler skips the refresh.
     */
    private var productAdapter: RecommendProductAdapter? = null

    companion object {
        /**
         * Builds the fragment with the task id and type stored in its arguments under
         * "extra_data_task_id" and "extra_data_task_type".
         */
        fun newInstance(taskId: String, taskType: String): WriteTaskFoundFrag {
            val frag = WriteTaskFoundFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id", taskId)
            bundle.putString("extra_data_task_type", taskType)
            frag.arguments = bundle
            return frag
        }
    }
}
