/*
 * Fragment screen where the user fills in a task's project details: common photos, panoramas, wind
 * outlets, an online-control choice and an owner signature, all held by a bound view model.
 * initViewModel must run before iniView, because every adapter is built from the view model's
 * lists through viewModel!!. Taps on dialogs, popup windows and photo listeners are forwarded to
 * view model methods. Panoramas arriving over the event bus are added the same way, since
 * isBindEventBus returns true. The two popup windows are kept in fields so onDestroyView can
 * dismiss whichever is still open.
 */
package com.garretro.task.module.write.project

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Color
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
import com.garretro.base.utils.FileUtil
import com.garretro.base.utils.HelperUtils
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.adapters.WindOutAdapter
import com.garretro.task.databinding.WriteTaskProjectBinding
import com.garretro.task.module.write.BaseWriteTaskFrag
import com.garretro.task.popwindows.SignPopWindow
import com.garretro.task.popwindows.WindOutPop
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.write_task_project.*

class WriteTaskProjectFrag : BaseWriteTaskFrag<WriteTaskProjectVM, WriteTaskProjectBinding>() {
    // Replaced each time showWindGapPopWindow runs, so only the latest wind outlet popup is
    // dismissed by cancelWindOutWindow.
    private var windOutWindow: WindOutPop? = null
    private var signPopWindow: SignPopWindow? = null

    // Kept as a field because the wind outlet popup's confirm callback refreshes it when the popup
    // returns null.
    private var windGapAdapter: WindOutAdapter? = null

    // The add action of the common photo grid goes through the camera permission request, and a
    // delete passes the item position to the view model.
    private val commonListener = object : OnPhotoListener{
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deleteCommonPhoto(position)
        }
    }

    // The add action for panoramas goes through the file permission request rather than the camera
    // one, and a delete is routed to the panorama list by position.
    private val panoramicListener = object : OnPhotoListener{
        override fun addPhoto() {
            requestFilePermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePanoramicPhoto(position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.write_task_project
    }

    companion object {
        /**
         * Task id and type are stored in the fragment arguments under fixed keys, so they survive
         * the system recreating the fragment.
         */
        fun newInstance(taskId: String, taskType:String): WriteTaskProjectFrag {
            val frag = WriteTaskProjectFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id",taskId)
            bundle.putString("extra_data_task_type",taskType)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tag 520 carries a list of Panoramic and tag 521 a single one, and the payload is cast
        // directly to that type. Any other tag is ignored.
        when(message.tag){
            520 -> {
                val photos = message.data as List<Panoramic>
                viewModel?.addPanoramas(photos)
            }

            521 -> {
                val panoramic = message.data as Panoramic
                viewModel?.addPanoramic(panoramic)
            }
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment. Assigning it to the binding lets layout
        // expressions read its fields.
        viewModel = ViewModelProviders.of(this).get(WriteTaskProjectVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun initListener() {
        super.initListener()
        rl_control_online.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                // The current onlineControl value preselects an item. Picking an entry passes the
                // chosen string, not its index, to setOnlineControl.
                BottomChoiceDialog(context!!)
                        .setTitleText(getString(R.string.network_control))
                        .setDataArray(resources.getStringArray(R.array.online_control))
                        .setChoiceItem(viewModel!!.taskProject.onlineControl)
                        .setOnItemClickListener { _: Int, data: String ->
                            viewModel?.setOnlineControl(data)
                        }
                        .show()
            }
        })
        tv_add_wind_out.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showWindGapPopWindow()
            }
        })
        iv_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Removing the signature calls the same setter that the save path uses with the
                // saved image's result, here with null.
                viewModel?.setSign(null)
            }
        })

        tv_signature.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tap builds a new popup and overwrites the field, so cancelSignPopWindow
                // only reaches the most recent one.
                signPopWindow = SignPopWindow(context!!)
                signPopWindow?.apply {
                    setConfirmListener { bitmap: Bitmap ->
                        // Save the signature image off the main thread, then hand its path to the view model
                        addSubscription(
                                Observable.just(bitmap)
                                        .map {
                                            HelperUtils.saveImageToFile(FileUtil.getSignPath(),
                                                    "owner_sign",it)
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            // it is whatever saveImageToFile returned. On failure
                                            // only the stack trace is printed, so the current
                                            // signature stays as it was.
                                            viewModel?.setSign(it)
                                        },{
                                            it.printStackTrace()
                                        })
                        )
                    }
                }
                // With NO_GRAVITY and zero offsets the popup is placed at the window's top-left
                // corner; tv_signature only supplies the window token.
                signPopWindow?.showAtLocation(tv_signature, Gravity.NO_GRAVITY, 0, 0)
            }
        })
        btn_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The confirmation dialog is shown only when a view model exists. The commit
                // itself happens inside showCompleteTaskDialog.
                viewModel?.let {
                    showCompleteTaskDialog()
                }
            }
        })
    }

    override fun iniView() {
        rv_common.setHasFixedSize(true)
        // Turning off nested scrolling leaves scrolling to the enclosing layout, so the grid moves
        // with the rest of the form.
        rv_common.isNestedScrollingEnabled = false
        // Transparent dividers in both directions act as grid_photo_divider spacing between the
        // photo cells.
        rv_common.addItemDecoration(
                HorizontalDividerItemDecoration
                        .Builder(context!!)
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.grid_photo_divider)
                        .build())
        rv_common.addItemDecoration(
                VerticalDividerItemDecoration
                        .Builder(context!!)
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.grid_photo_divider)
                        .build())
        // viewModel!! throws if initViewModel has not run first.
        val commonAdapter = PhotoFileOssAdapter(viewModel!!.photos)
        commonAdapter.setOnPhotoListener(commonListener)
        rv_common.setAdapter(commonAdapter)

        rv_panoramic.setHasFixedSize(true)
        rv_panoramic.isNestedScrollingEnabled = false
        rv_panoramic.addItemDecoration(
                HorizontalDividerItemDecoration
                        .Builder(context!!)
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.grid_photo_divider)
                        .build())

        rv_panoramic.addItemDecoration(
                VerticalDividerItemDecoration
                        .Builder(context!!)
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.grid_photo_divider)
                        .build())

        // Same as for the common photos; the extra true argument is the only difference between
        // the two adapters.
        val panoramicAdapter = PhotoFileOssAdapter(viewModel!!.panoramas,true)
        panoramicAdapter.setOnPhotoListener(panoramicListener)
        // The click value is passed unchanged to panoramicItemClick.
        panoramicAdapter.setOnItemClickListener {
            viewModel?.panoramicItemClick(it)
        }
        rv_panoramic.setAdapter(panoramicAdapter)

        rv_wind_gap.setHasFixedSize(true)
        rv_wind_gap.isNestedScrollingEnabled = false
        windGapAdapter = WindOutAdapter(viewModel!!.windOuts)
        // Each delete asks for confirmation first. Negative positions such as -1 are skipped, so
        // nothing is removed for them.
        windGapAdapter?.setOnDeleteListener { position: Int ->
            CenterDialog(context!!)
                    .setTitleText(getString(R.string.delete_wind_gap))
                    .setMessageText(getString(R.string.are_you_want_delete_wind_gap))
                    .setPositive(null,DialogInterface.OnClickListener { _, _ ->
                        if (position >= 0) {
                            viewModel?.deleteWindGap(position)
                        }
                    })
                    .show()
        }
        windGapAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The outlet is read by the clicked position and opened for editing, so the
                // position must lie within windOuts.
                val windOutLet = viewModel!!.windOuts[position]
                showWindGapPopWindow(windOutLet)
            }
        })
        rv_wind_gap.setAdapter(windGapAdapter)
    }

    // With the default null the popup opens for a new outlet; passing an existing outlet opens it
    // for editing.
    private fun showWindGapPopWindow(windOutLet:WindOutLet? = null) {
        windOutWindow = WindOutPop(context!!,windOutLet).apply {
            setConfirmListener { data: WindOutLet? ->
                if(data == null){
                    windGapAdapter?.notifyDataSetChanged()
                }else{
                    viewModel?.addWindOut(data)
                }
            }
        }
        windOutWindow?.showAtLocation(tv_add_wind_out, Gravity.NO_GRAVITY, 0, 0)
    }

    private fun cancelSignPopWindow() {
        // Dismissing and then clearing the field makes later calls no-ops, so onDestroyView can
        // call this even when no popup was opened.
        signPopWindow?.dismiss()
        signPopWindow = null
    }

    private fun cancelWindOutWindow() {
        windOutWindow?.dismiss()
        windOutWindow = null
    }

    override fun isBindEventBus(): Boolean {
        return true
    }

    // Both popups are closed together with the view, so neither stays on screen after its anchor
    // views are gone.
    override fun onDestroyView() {
        super.onDestroyView()
        cancelWindOutWindow()
        cancelSignPopWindow()
    }
}
