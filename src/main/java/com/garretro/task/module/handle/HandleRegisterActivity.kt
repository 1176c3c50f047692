/*
 * Reads the task id and type from the launching intent and shows the register form fragment that
 * matches the type, reusing one already in the container. Survey work orders, pipeline acceptance
 * and project acceptance each get a dedicated fragment; any other or unmapped type falls back to
 * the content fragment. The toolbar's navigation button closes the activity, and the immersion bar
 * is set up around that toolbar.
 */
package com.garretro.task.module.handle

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.BaseActivity
import com.garretro.base.bean.enmu.TaskType
import com.garretro.base.utils.ActivityUtils
import com.garretro.base.utils.ToolbarUtils
import com.garretro.base.widgets.toolbar.YcToolbar
import com.garretro.task.R
import com.garretro.task.module.handle.content.HandleRegisterContentFrag
import com.garretro.task.module.handle.found.HandleRegisterFoundFrag
import com.garretro.task.module.handle.pipeline.HandleRegisterPipelineFrag
import com.garretro.task.module.handle.project.HandleRegisterProjectFrag
import com.gyf.barlibrary.ImmersionBar

/**
 * Hosts the register form fragment matching the task type.
 */
@Route(path = "/task/handle_register")
class HandleRegisterActivity : BaseActivity() {
    private var mTaskType: TaskType? = null

    override fun isBindEventBus(): Boolean = false

    override fun enableImmersionMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar and initView, because both look up views by
        // id.
        setContentView(R.layout.handle_register_activity)
        setupToolbar()
        initView()
    }

    fun initView() {
        initImmersionBar()

        // Both extras go to the fragment unchanged; the type string is also mapped to an enum
        // solely to pick the fragment class.
        val taskId = getIntent().getStringExtra("extra_data_task_id")
        val taskType = getIntent().getStringExtra("extra_data_task_type")
        mTaskType = TaskType.getTaskType(taskType)
        val containerId = R.id.container
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so a new one is created only when none is present, which avoids stacking a duplicate
        // form.
        var fragment = supportFragmentManager.findFragmentById(containerId)
        if (fragment == null) {
            fragment = getHandleRegisterFragment(taskId, taskType)
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, containerId)
        }
    }

    private fun getHandleRegisterFragment(taskId: String, taskType: String): BaseHandleRegisterFrag<out BaseHandleRegisterVM, out ViewDataBinding> {
        // A null mTaskType, or any type other than the three below, skips every return in the when
        // and falls through to the content fragment.
        if (mTaskType != null) {
            when (mTaskType!!) {
                TaskType.SURVEY_WORK_ORDER -> {
                    return HandleRegisterFoundFrag.newInstance(taskId, taskType)
                }
                TaskType.PIPELINE_ACCEPTANCE -> {
                    return HandleRegisterPipelineFrag.newInstance(taskId, taskType)
                }
                TaskType.PROJECT_ACCEPTANCE -> {
                    return HandleRegisterProjectFrag.newInstance(taskId, taskType)
                }
                else -> {
                }
            }
        }
        return HandleRegisterContentFrag.newInstance(taskId, taskType)
    }

    private fun setupToolbar() {
        // Safe cast: if the view is absent or not a YcToolbar, toolbar setup is skipped instead of
        // crashing.
        val tbTitle = findViewById<View>(R.id.tb_title) as? YcToolbar
        if (tbTitle != null) {
            tbTitle.setNavigationOnClickListener { finish() }
            ToolbarUtils.cancelToast(tbTitle)
        }
    }

    private fun initImmersionBar() {
        // Requests dark status-bar text and binds the bar to the same tb_title toolbar; init
        // applies the settings.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(findViewById<Toolbar>(R.id.tb_title))
        mImmersionBar?.init()
    }
}
