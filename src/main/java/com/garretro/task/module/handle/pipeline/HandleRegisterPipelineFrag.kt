/*
 * A fragment for entering a pipeline registration, on top of the shared handle-registration base.
 * newInstance puts the task id and type into the arguments. initViewModel attaches a
 * fragment-scoped view model to the data binding. iniView then builds two photo grids over that
 * view model's photos and panoramas lists. The click listeners open choice dialogs and pass the
 * chosen index into the view model. Panoramic items that arrive over the event bus are added to
 * the view model, which holds all the form state the grids and dialogs share.
 */
package com.garretro.task.module.handle.pipeline

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.RelativeLayout
import android.widget.TextView

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.dialogs.BottomDialog
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.HandleRegisterPipelineBinding
import com.garretro.task.module.handle.BaseHandleRegisterFrag
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

/**
 * 登记管道的fragement
 */
class HandleRegisterPipelineFrag : BaseHandleRegisterFrag<HandleRegisterPipelineVM, HandleRegisterPipelineBinding>() {

    companion object {
        /**
         * Android restores fragment arguments when it recreates the fragment, so the task id and
         * type kept here outlive a configuration change. A plain constructor argument would be
         * lost.
         */
        fun newInstance(taskId: String, taskType: String): HandleRegisterPipelineFrag {
            val frag = HandleRegisterPipelineFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id", taskId)
            bundle.putString("extra_data_task_type", taskType)
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Listener for the common photo grid. Adding a photo first asks for camera permission, and
     * deleting passes the adapter position to the view model.
     */
    private val commonListener = object : OnPhotoListener{
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deleteCommonPhoto(position)
        }

    }

    /**
     * Listener for the panoramic grid. It differs from the common one only in asking for file
     * permission on add and in deleting from the panoramic list.
     */
    private val panoramicListener = object : OnPhotoListener{
        override fun addPhoto() {
            requestFilePermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePanoramicPhoto(position)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.handle_register_pipeline
    }

    override fun initViewModel() {
        // ViewModelProviders.of(this) ties the view model to this fragment, so the same instance
        // comes back after rotation. Setting vm on the binding lets layout expressions read it.
        viewModel = ViewModelProviders.of(this).get(HandleRegisterPipelineVM::class.java)
        mBinding?.vm = viewModel
    }

    /**
     * Returning true opts this fragment into event bus delivery, which reaches onEventBusListener
     * below.
     */
    override fun isBindEventBus(): Boolean {
       return true
    }

    override fun initListener() {
        super.initListener()
        // All three rows show the same R.array.state entries. The tapped index goes unchanged to
        // the matching setter, so picking the first entry calls setPipeline(0).
        requireView().findViewById<RelativeLayout>(R.id.rl_pipeline).setOnClickListener {
            BottomDialog(context!!).setTitleText(getString(R.string.pipeline))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { position, _ -> viewModel?.setPipeline(position) }.show()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_wind_gap).setOnClickListener {
            BottomDialog(context!!).setTitleText(getString(R.string.wind_gap))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { position, _ -> viewModel?.setWindGap(position) }.show()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_wind_box).setOnClickListener {
            BottomDialog(context!!).setTitleText(getString(R.string.split_wind_box))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { position, _ -> viewModel?.setWindBox(position) }.show()
        }

        requireView().findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // handleRegisterClick runs only while viewModel is non-null. The let receiver is
            // otherwise unused.
            viewModel?.let<HandleRegisterPipelineVM, Unit> { handleRegisterClick() }
        }
    }

    override fun iniView() {
        // Both grids are set up the same way. Nested scrolling is off so they move with the outer
        // scroll container. Transparent horizontal and vertical dividers of grid_photo_divider
        // size act as gaps between cells.
        requireView().findViewById<RecyclerView>(R.id.rv_common).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_common).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
        requireView().findViewById<RecyclerView>(R.id.rv_common).addItemDecoration(
            VerticalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
        // viewModel must already be set by initViewModel, or the !! throws.
        val adapter = PhotoFileOssAdapter(viewModel!!.photos)
        // The listener gets add and delete callbacks from the adapter.
        adapter.setOnPhotoListener(commonListener)
        requireView().findViewById<RecyclerView>(R.id.rv_common).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).addItemDecoration(
            VerticalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
        // Unlike the common grid, this adapter gets true as its second argument. Its item clicks
        // also pass their position to panoramicItemClick.
        val panoramicAdapter = PhotoFileOssAdapter(viewModel!!.panoramas,true)
        panoramicAdapter.setOnPhotoListener(panoramicListener)
        panoramicAdapter.setOnItemClickListener { position -> viewModel?.panoramicItemClick(position) }
        requireView().findViewById<RecyclerView>(R.id.rv_panoramic).adapter = panoramicAdapter
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tag 520 carries a whole list of Panoramic that is added at once, and tag 521 carries a
        // single one. Messages with any other tag are ignored.
        when(message.tag){
            520 ->{
                val panoramas = message.data as List<Panoramic>
                viewModel?.addPanoramas(panoramas)
            }
            521 ->{
                val panoramic = message.data as Panoramic
                viewModel?.addPanoramic(panoramic)
            }
        }
    }

}
