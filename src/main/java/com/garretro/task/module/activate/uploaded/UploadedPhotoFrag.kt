/*
 * Shows the uploaded photo URLs in a grid, using the activity-scoped view model so the fragment
 * reads the same photo list the activity fills. initViewModel must run before iniView, because
 * iniView and setSpanCount dereference viewModel with a non-null assertion. updateRv recomputes
 * the column count when the list length changes.
 */
package com.garretro.task.module.activate.uploaded

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.task.R
import com.garretro.task.adapters.PhotoUploadedAdapter
import com.garretro.task.databinding.UploadedPhotoFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.uploaded_photo_fragment.*

class UploadedPhotoFrag : MvvmBaseFragment<UploadedPhotoVM, UploadedPhotoFragmentBinding>() {
    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.uploaded_photo_fragment
    }

    override fun initViewModel() {
        // Scoping to the hosting activity makes the activity and this fragment share one
        // UploadedPhotoVM instance.
        viewModel = ViewModelProviders.of(activity!!).get(UploadedPhotoVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        rv_uploaded.setHasFixedSize(true)
        setSpanCount()
        // Transparent horizontal and vertical dividers of the same grid_photo_divider size act as
        // even gaps between grid cells.
        rv_uploaded.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build()
        )
        rv_uploaded.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context!!)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.grid_photo_divider)
                .build()
        )
        // The adapter is built from the view model's photos list.
        val photoAdapter = PhotoUploadedAdapter(viewModel!!.photos)
        rv_uploaded.isNestedScrollingEnabled = false
        rv_uploaded.adapter = photoAdapter
    }

    // One column per photo, at most three
    private fun setSpanCount() {
        val photoSize = viewModel!!.photos.size
        // The cast requires the layout to have already set a GridLayoutManager on rv_uploaded, or
        // it throws ClassCastException.
        val layoutManager = rv_uploaded.layoutManager as GridLayoutManager
        // For example, 1 photo gives 1 column, 2 gives 2, and 5 gives 3.
        if (photoSize > 2) {
            layoutManager.spanCount = 3
        } else {
            layoutManager.spanCount = photoSize
        }
    }

    // Only the column count is refreshed here; the adapter is not touched.
    fun updateRv() {
        setSpanCount()
    }

    companion object {
        fun newInstance(): UploadedPhotoFrag {
            return UploadedPhotoFrag()
        }
    }
}
