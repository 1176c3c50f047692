/*
 * Builds the photo and text screen for filling in a task's content, backed by WriteTaskContentVM.
 * The view model's `photos` list is handed straight to the grid adapter. Taps on the adapter go
 * through `photoListener`: adding asks for camera permission, and deleting goes to the view model.
 * The commit button opens the complete-task dialog. `iniView` reads `viewModel!!`, so
 * `initViewModel` must run before it.
 */
package com.garretro.task.module.write.content

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.widget.TextView

import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.WriteTaskContentBinding
import com.garretro.task.module.write.BaseWriteTaskFrag
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.write_task_content.*

class WriteTaskContentFrag : BaseWriteTaskFrag<WriteTaskContentVM, WriteTaskContentBinding>() {

    companion object {
        /**
         * Task id and type go into the arguments Bundle rather than fields, so the system keeps
         * them when it recreates the fragment.
         */
        fun newInstance(taskId: String, taskType: String): WriteTaskContentFrag {
            val contentFrag = WriteTaskContentFrag()
            val bundle = Bundle()
            bundle.putString("extra_data_task_id",taskId)
            bundle.putString("extra_data_task_type",taskType)
            contentFrag.arguments = bundle
            return contentFrag
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.write_task_content
    }

    override fun initViewModel() {
        // `ViewModelProviders.of(this)` scopes the view model to this fragment, so it outlives
        // configuration changes. Putting it on the binding lets layout expressions reach `details`
        // and `textCount`.
        viewModel = ViewModelProviders.of(this).get(WriteTaskContentVM::class.java)
        mBinding?.vm = this.viewModel
    }

    override fun initListener() {
        super.initListener()
        // `view!!` throws if this runs before the fragment's view exists.
        view!!.findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            showCompleteTaskDialog()
        }
    }

    // Adapter callbacks. A delete passes only the position, and the view model uses it to keep its
    // path and url lists in step with `photos`.
    private val photoListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestCameraPermission()
        }

        override fun deletePhoto(position: Int) {
            viewModel?.deletePhoto(position)
        }

    }

    override fun iniView() {
        // The adapter shares the view model's `ObservableArrayList`, so additions and removals
        // made there reach the grid.
        val photoAdapter = PhotoFileOssAdapter(viewModel!!.photos).apply {
            setOnPhotoListener(photoListener)
        }
        rv_common.run {
            // Transparent dividers act only as spacing between grid cells, both across and down.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            addItemDecoration(VerticalDividerItemDecoration.Builder(context!!)
                    .color(Color.TRANSPARENT)
                    .sizeResId(R.dimen.grid_photo_divider)
                    .build())
            itemAnimator = DefaultItemAnimator()
            // Turned off so the list does not scroll on its own inside a scrolling parent.
            isNestedScrollingEnabled =  false
            adapter = photoAdapter
        }
    }




}
