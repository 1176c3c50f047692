/*
 * Drives the form for a pipeline write task. Tapping the pipeline, wind-gap or wind-box row opens
 * a bottom list, and the chosen index goes to the view model. The signature popup returns a
 * bitmap, which is saved to a file on a background thread before its path reaches the view model.
 * Two photo grids edit the view model's lists through adapters that share those lists. Event-bus
 * messages add panoramas. `iniView` dereferences `viewModel` with `!!`, so it depends on
 * `initViewModel` having run first.
 */
package com.garretro.task.module.write.pipeline

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.dialogs.BottomDialog
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.base.utils.FileUtil
import com.garretro.base.utils.HelperUtils
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.WriteTaskPipelineBinding
import com.garretro.task.module.write.BaseWriteTaskFrag
import com.garretro.task.popwindows.SignPopWindow
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.write_task_pipeline.*

class WriteTaskPipelineFrag : BaseWriteTaskFrag<WriteTaskPipelineVM, WriteTaskPipelineBinding>() {

    companion object {
        /**
         * Puts the task id and type into the arguments bundle, which the framework keeps when it
         * recreates the fragment, so this factory is the way to pass them.
         */
        fun newInstance(taskId: String, taskType: String): WriteTaskPipelineFrag {
            val pipelineFrag = WriteTaskPipelineFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id", taskId)
            bundle.putString("extra_data_task_type", taskType)
            pipelineFrag.arguments = bundle
            return pipelineFrag
        }
    }

    // Holds the signature popup while it is open so `cancelSignPopWindow` can dismiss it later.
    private var signPopWindow: SignPopWindow? = null

    // Handles the common photo grid: adding asks for camera permission, and deleting passes the
    // adapter position to the view model.
    private val commonListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deleteCommonPhoto(position)
        }
    }

    // Handles the panoramic grid, which asks for file permission rather than camera permission
    // when adding.
    private val panoramicListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestFilePermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePanoramicPhoto(position)
        }
    }

    override fun getLayoutId() = R.layout.write_task_pipeline

    override fun initViewModel() {
        // Scoping the view model to this fragment keeps it across configuration changes. Assigning
        // it to the binding lets layout expressions read it.
        viewModel = ViewModelProviders.of(this).get(WriteTaskPipelineVM::class.java)
        mBinding?.apply {
            vm = viewModel
        }
    }

    override fun initListener() {
        super.initListener()
        // All three rows offer the same `state` array. Only the clicked index is forwarded, so the
        // first entry sets 0 and the third sets 2.
        rl_pipeline.setOnClickListener {
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.pipeline))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { i, _ ->
                        viewModel?.setPipeline(i)
                    }
                    .show()
        }

        rl_wind_gap.setOnClickListener {
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.wind_gap))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { i, _ ->
                        viewModel?.setWindGap(i)
                    }
                    .show()
        }

        rl_wind_box.setOnClickListener {
            BottomDialog(context!!)
                    .setTitleText(getString(R.string.split_wind_box))
                    .setDataArray(resources.getTextArray(R.array.state))
                    .setOnItemClickListener { i, _ ->
                        viewModel?.setWindBox(i)
                    }
                    .show()
        }

        iv_delete.setOnClickListener {
            // A null path clears the stored signature.
            viewModel?.setSign(null)
        }

        tv_signature.setOnClickListener {
            // Each tap builds a new popup and replaces the reference to the previous one.
            signPopWindow = SignPopWindow(context!!)
            signPopWindow?.setConfirmListener { bitmap: Bitmap ->
                addSubscription(Observable.just(bitmap)
                        .map { HelperUtils.saveImageToFile(FileUtil.getSignPath(), "owner_sign", it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ path ->
                            viewModel?.setSign(path)
                        }, { t -> t.printStackTrace() }))
            }
            signPopWindow?.animationStyle = R.style.Sign_Window_Animation
            // With no gravity and offsets of 0,0 the window is placed at the top-left corner.
            signPopWindow?.showAtLocation(tv_signature, Gravity.NO_GRAVITY, 0, 0)
        }

        btn_commit.setOnClickListener {
            viewModel?.apply {
                showCompleteTaskDialog()
            }
        }
    }

    // Dismisses the popup and drops the reference so it does not outlive the fragment's view.
    private fun cancelSignPopWindow() {
        signPopWindow?.dismiss()
        signPopWindow = null
    }

    override fun iniView() {
        rv_common.apply {
            setHasFixedSize(true)
            // With nested scrolling off, the grid moves with the enclosing scroll container
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
            // The transparent dividers only add `grid_photo_divider` spacing between cells, both
            // horizontally and vertically.
            addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(this@WriteTaskPipelineFrag.context!!)
                            .color(Color.TRANSPARENT)
                            .sizeResId(R.dimen.grid_photo_divider)
                            .build())
            addItemDecoration(
                    VerticalDividerItemDecoration.Builder(this@WriteTaskPipelineFrag.context!!)
                            .color(Color.TRANSPARENT)
                            .sizeResId(R.dimen.grid_photo_divider)
                            .build()
            )

            // The adapter and the view model share one list.
            val photos = viewModel!!.photos
            val adapter = PhotoFileOssAdapter(photos)
            adapter.setOnPhotoListener(commonListener)
            setAdapter(adapter)
        }

        rv_panoramic.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(this@WriteTaskPipelineFrag.context!!)
                            .color(Color.TRANSPARENT)
                            .sizeResId(R.dimen.grid_photo_divider)
                            .build())
            addItemDecoration(
                    VerticalDividerItemDecoration.Builder(this@WriteTaskPipelineFrag.context!!)
                            .color(Color.TRANSPARENT)
                            .sizeResId(R.dimen.grid_photo_divider)
                            .build()
            )

            // Same shared-list rule as the common grid.
            val panoramas = viewModel!!.panoramas
            val adapter = PhotoFileOssAdapter(panoramas, true)
            adapter.setOnPhotoListener(panoramicListener)
            // A tap on a panoramic item passes the tapped item to the view model.
            adapter.setOnItemClickListener {
                viewModel?.panoramicItemClick(it)
            }
            setAdapter(adapter)
        }
    }

    override fun isBindEventBus() = true

    override fun onEventBusListener(message: EventMessage<*>) {
        // Each tag expects its own payload type: 520 carries a list of panoramas and 521 a single
        // one. Messages with any other tag are ignored.
        when (message.tag) {
            520 -> {
                val panoramas = message.data as List<Panoramic>
                viewModel?.addPanoramas(panoramas)
            }

            521 -> {
                val panoramic = message.data as Panoramic
                viewModel?.addPanoramic(panoramic)
            }
        }
    }

    // The popup is closed together with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        cancelSignPopWindow()
    }
}
