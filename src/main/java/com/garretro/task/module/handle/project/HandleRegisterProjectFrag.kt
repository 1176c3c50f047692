/*
 * Drives a project registration form by wiring three RecyclerViews (common photos, panoramas, wind
 * outlets) straight to lists owned by HandleRegisterProjectVM and turning clicks into view-model
 * calls. Panoramas can also arrive through the event bus. iniView and the click handlers
 * dereference viewModel with !!, so initViewModel must have run first. The wind outlet popup is
 * kept in a field so that onDestroyView can dismiss it.
 */
package com.garretro.task.module.handle.project

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.dialogs.BottomChoiceDialog
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.adapters.WindOutAdapter
import com.garretro.task.databinding.HandleRegisterProjectBinding
import com.garretro.task.module.handle.BaseHandleRegisterFrag
import com.garretro.task.popwindows.WindOutPop
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.handle_register_project.*

class HandleRegisterProjectFrag : BaseHandleRegisterFrag<HandleRegisterProjectVM, HandleRegisterProjectBinding>() {

    // Kept as a field so the popup's confirm callback can refresh the list after an outlet is
    // changed.
    private var windGapAdapter: WindOutAdapter? = null
    // Holds the latest popup, so cancelWindOutWindow can dismiss it when the view goes away.
    private var windOutWindow: WindOutPop? = null

    override fun getLayoutId(): Int = R.layout.handle_register_project

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HandleRegisterProjectVM::class.java)
        // Gives the layout's data binding expressions access to the view model; this does nothing
        // if mBinding is null.
        mBinding?.vm = viewModel
    }

    override fun isBindEventBus(): Boolean = true

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tags other than 520 and 521 are ignored, and the casts on message.data are unchecked, so
        // a payload of the wrong type throws here.
        when (message.tag) {
            // list of panoramas
            520 -> {
                val list = message.data as List<Panoramic>
                viewModel?.addPanoramas(list)
            }
            // single panorama
            521 -> {
                val panoramic = message.data as Panoramic
                viewModel?.addPanoramic(panoramic)
            }
        }
    }

    // For the common photo grid, adding starts with a camera permission request, and deletion is
    // by adapter position.
    private val commonListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deleteCommonPhoto(position)
        }
    }
    // The panorama grid requests file permission instead of camera permission.
    private val panoramicListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestFilePermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePanoramicPhoto(position)
        }
    }

    override fun initListener() {
        super.initListener()
        // The chooser preselects the current onlineControl value, and the chosen string is passed
        // back unchanged.
        rl_control_online.setOnClickListener {
            BottomChoiceDialog(context!!)
                    .setTitleText(getString(R.string.network_control))
                    .setDataArray(resources.getStringArray(R.array.online_control))
                    .setChoiceItem(viewModel!!.taskProject.onlineControl)
                    .setOnItemClickListener { position, data ->
                        viewModel?.setOnlineControl(data)
                    }
                    .show()
        }
        tv_add_wind_out.setOnClickListener {
            showWindGapPopWindow()
        }
        // Commit is ignored while viewModel is null.
        btn_commit.setOnClickListener {
            viewModel?.let {
                handleRegisterClick()
            }
        }
    }

    override fun iniView() {
        // Transparent dividers in both directions act as gaps between grid cells, and with nested
        // scrolling off the grid scrolls with its parent.
        rv_common.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@HandleRegisterProjectFrag.context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            addItemDecoration(VerticalDividerItemDecoration.Builder(this@HandleRegisterProjectFrag.context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            // The adapter is given the view model's list itself, not a copy, so both share the
            // same data.
            val photoFileAdapter = PhotoFileOssAdapter(viewModel!!.photos)
            photoFileAdapter.setOnPhotoListener(commonListener)
            adapter = photoFileAdapter
        }
        rv_panoramic.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@HandleRegisterProjectFrag.context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            addItemDecoration(VerticalDividerItemDecoration.Builder(this@HandleRegisterProjectFrag.context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            // The true flag switches the adapter to panorama mode, and item taps go to
            // panoramicItemClick.
            val panoramicAdapter = PhotoFileOssAdapter(viewModel!!.panoramas, true)
            panoramicAdapter.setOnPhotoListener(panoramicListener)
            panoramicAdapter.setOnItemClickListener {
                viewModel?.panoramicItemClick(it)
            }
            adapter = panoramicAdapter
        }
        rv_wind_gap.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            windGapAdapter = WindOutAdapter(viewModel!!.windOuts)
            // Deletion waits for confirmation in a CenterDialog, and the position >= 0 check drops
            // a negative position.
            windGapAdapter?.setOnDeleteListener { position ->
                CenterDialog(this@HandleRegisterProjectFrag.context!!)
                        .setTitleText(getString(R.string.delete_wind_gap))
                        .setMessageText(getString(R.string.are_you_want_delete_wind_gap))
                        .setPositive(null, DialogInterface.OnClickListener { dialog, which ->
                            if (position >= 0) {
                                viewModel?.deleteWindGap(position)
                            }
                        })
                        .show()
            }
            windGapAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    // Tapping a row reopens the popup on that existing outlet, so it can be
                    // edited.
                    val windOut = viewModel!!.windOuts[position]
                    showWindGapPopWindow(windOut)
                }
            })
            adapter = windGapAdapter
        }
    }

    // With no argument, the popup starts without an outlet. A null confirm result only refreshes
    // the adapter, which fits an outlet edited in place, while a non-null result goes to
    // addWindOut.
    private fun showWindGapPopWindow(windOutLet: WindOutLet? = null) {
        windOutWindow = WindOutPop(context!!, windOutLet)
        windOutWindow?.setConfirmListener {
            if (it == null) {
                windGapAdapter?.notifyDataSetChanged()
            } else {
                viewModel?.addWindOut(it)
            }
        }
        // Anchored to tv_add_wind_out with NO_GRAVITY and a zero offset.
        windOutWindow?.showAtLocation(tv_add_wind_out, Gravity.NO_GRAVITY, 0, 0)
    }

    private fun cancelWindOutWindow() {
        if (windOutWindow != null) {
            windOutWindow!!.dismiss()
            windOutWindow = null
        }
    }

    override fun onDestroyView() {
        // Dismissing before super.onDestroyView keeps the popup window from outliving the
        // fragment's view.
        cancelWindOutWindow()
        super.onDestroyView()
    }

    companion object {
        /**
         * Task id and type go into the arguments Bundle under fixed keys, so they survive when the
         * system recreates the fragment.
         */
        fun newInstance(taskId: String, taskType: String): HandleRegisterProjectFrag {
            val fragment = HandleRegisterProjectFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id", taskId)
            bundle.putString("extra_data_task_type", taskType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
