/*
 * Shows a swipeable pager of panoramic photos passed in through the intent, opening at a chosen
 * page. onCreate reads the photo list and the start index (default 0) before setContentView and
 * initView, since the adapter is built from those fields. The toolbar's navigation button closes
 * the screen.
 */
package com.garretro.task.module.insta360.preview

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.BaseActivity
import com.garretro.base.bean.photo.Photo
import com.garretro.base.utils.ToolbarUtils
import com.garretro.base.widgets.toolbar.YcToolbar
import com.garretro.task.R
import com.garretro.task.adapters.ImagePageAdapter
import com.lzy.imagepicker.view.ViewPagerFixed

import java.util.ArrayList

@Route(path = "/task/preview_panoramic")
class PreviewActivity : BaseActivity() {

    companion object {
        const val PANORAMIC_URLS = "panoramic_urls"
        const val PANORAMIC_POSITION = "panoramic_position"
    }

    private var images: ArrayList<Photo>? = null
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null when the extra is missing, and it is passed on unchanged to
        // ImagePageAdapter.
        images = intent.getParcelableArrayListExtra<Photo>(PANORAMIC_URLS)
        currentPosition = intent.getIntExtra(PANORAMIC_POSITION, 0)
        setContentView(R.layout.preview_activity)
        setupToolbar()
        initView()
    }

    private fun initView() {
        val imagePageAdapter = ImagePageAdapter(this, images)
        findViewById<ViewPagerFixed>(R.id.vp_photo).apply {
            adapter = imagePageAdapter
        }
        findViewById<ViewPagerFixed>(R.id.vp_photo).apply {
            // The adapter is set first because a ViewPager with no adapter ignores setCurrentItem;
            // false jumps to the page without a scroll animation.
            setCurrentItem(currentPosition,false)
        }
    }

    private fun setupToolbar() {
        findViewById<View>(R.id.tb_title).run {
            // The click handler and toast cancelling are only applied when the view really is a
            // YcToolbar; otherwise nothing is set up.
            if (this is YcToolbar) {
                setNavigationOnClickListener { finish() }
                ToolbarUtils.cancelToast(this)
            }
        }
    }

    override fun isBindEventBus(): Boolean = false

}
