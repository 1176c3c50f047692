/*
 * Shows a register form with a text field, a photo grid and a commit button, with the state kept
 * in HandleRegisterContentVM. initViewModel stores the ViewModel and hands it to the data binding.
 * iniView then builds the grid adapter over the ViewModel's photo list, so initViewModel has to
 * run first. Taps in the grid reach the ViewModel through photoListener, and the commit button
 * calls the base class's handleRegisterClick. newInstance is the way to create the fragment, since
 * it puts the task id and type into its arguments.
 */
package com.garretro.task.module.handle.content

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator

import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.HandleRegisterContentBinding
import com.garretro.task.module.handle.BaseHandleRegisterFrag
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.handle_register_content.*

/**
 * 记录内容写法
 */

class HandleRegisterContentFrag : BaseHandleRegisterFrag<HandleRegisterContentVM, HandleRegisterContentBinding>() {

    override fun getLayoutId(): Int = R.layout.handle_register_content

    override fun initListener() {
        super.initListener()

        btn_commit.setOnClickListener { handleRegisterClick() }
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HandleRegisterContentVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // The adapter gets the same list object that the ViewModel edits; the !! throws if
        // viewModel is still null.
        val adapter = PhotoFileOssAdapter(viewModel!!.photos)
        adapter.setOnPhotoListener(photoListener)

        rv_common.itemAnimator = DefaultItemAnimator()
        // 透明分隔线
        rv_common.addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!).color(0).sizeResId(R.dimen.grid_photo_divider).build())
        // Both dividers use color 0 and the same size resource, so the photos get even spacing
        // across and down.
        rv_common.addItemDecoration(VerticalDividerItemDecoration.Builder(context!!).color(0).sizeResId(R.dimen.grid_photo_divider).build())
        // Turned off so that the grid does not scroll by itself inside a scrolling parent.
        rv_common.isNestedScrollingEnabled = false
        rv_common.adapter = adapter

    }

    //监听图片处理结果
    private val photoListener = object : OnPhotoListener {
        override fun addPhoto() {
            // Adding a photo starts with the base class's camera permission request, not by
            // opening a picker.
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            // The adapter position is passed on unchanged and is used as an index into
            // viewModel.photos.
            viewModel?.deletePhoto(position)
        }
    }

    companion object {

        fun newInstance(taskId: String, taskType: String): HandleRegisterContentFrag {
            val f = HandleRegisterContentFrag()
            val bundle = Bundle()
            // The values go into arguments under fixed keys, so they survive when the system
            // recreates the fragment.
            bundle.putString("extra_data_task_id", taskId)
            bundle.putString("extra_data_task_type", taskType)
            f.arguments = bundle
            return f
        }
    }

}
