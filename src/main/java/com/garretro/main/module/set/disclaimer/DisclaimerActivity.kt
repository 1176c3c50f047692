/*
 * Shows a fixed disclaimer page from a layout, with a toolbar whose navigation button closes the
 * screen. It extends the plain base activity rather than the view-model one and skips event-bus
 * binding.
 */
package com.garretro.main.module.set.disclaimer

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.BaseActivity
import com.garretro.base.utils.ToolbarUtils
import com.garretro.base.widgets.toolbar.YcToolbar
import com.garretro.main.R

/**
 *
 * Description: 免责声明
 *
 */
@Route(path = "/main/disclaimer")
class DisclaimerActivity : BaseActivity() {

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.disclaimer_activity)
        setupToolbar()

    }

    private fun setupToolbar() {
        val toolbar = findViewById<YcToolbar>(R.id.tb_title)
        // findViewById returns null when the layout has no tb_title view, so toolbar setup is
        // skipped in that case instead of crashing.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener { finish() }
            ToolbarUtils.cancelToast(toolbar)
        }
    }
}
