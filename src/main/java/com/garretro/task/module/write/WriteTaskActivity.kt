/*
 * Hosts the task-filling screen: it reads the task id and type from the intent extras, maps the
 * type to one of four fragments and places that fragment in the container. When the activity is
 * recreated, the fragment manager already holds the restored fragment, so no new one is added. It
 * also wires the toolbar's back button to finish the activity and applies an immersion bar with a
 * dark status font over the toolbar.
 */
package com.garretro.task.module.write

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
import com.garretro.task.module.write.content.WriteTaskContentFrag
import com.garretro.task.module.write.found.WriteTaskFoundFrag
import com.garretro.task.module.write.pipeline.WriteTaskPipelineFrag
import com.garretro.task.module.write.project.WriteTaskProjectFrag
import com.gyf.barlibrary.ImmersionBar

@Route(path = "/task/write_task")
class WriteTaskActivity : BaseActivity() {

    private var mTaskType: TaskType? = null

    override fun enableImmersionMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.write_task_activity)

        setupToolbar()
        initImmersionBar()
        initView()
    }

    fun initView() {
        // Both extras are needed whenever a new fragment is built, because getWriteTaskFragment
        // takes non-null strings.
        val taskId = intent.getStringExtra("extra_data_task_id")
        val taskType = intent.getStringExtra("extra_data_task_type")

        mTaskType = TaskType.getTaskType(taskType)
        val containerViewId = R.id.container

        // A fragment restored after a configuration change is reused, so replacing it again would
        // discard the user's input.
        var fragment = supportFragmentManager.findFragmentById(containerViewId)
        if (fragment == null) {
            fragment = getWriteTaskFragment(taskId, taskType)
            // Replace the fragment in the container
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, containerViewId)
        }
    }

    /** 获取填写对应的Fragment  */
    private fun getWriteTaskFragment(taskId: String, taskType: String): BaseWriteTaskFrag<*, *> {
        // For example, a survey work order opens the found fragment; every other value, including
        // an unrecognized type string, falls through to the content fragment.
        when (mTaskType) {
            TaskType.SURVEY_WORK_ORDER -> return WriteTaskFoundFrag.newInstance(taskId, taskType)
            TaskType.PROJECT_ACCEPTANCE -> return WriteTaskProjectFrag.newInstance(taskId, taskType)
            TaskType.PIPELINE_ACCEPTANCE -> return WriteTaskPipelineFrag.newInstance(taskId, taskType)
            else -> {
            }
        }
        return WriteTaskContentFrag.newInstance(taskId, taskType)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.tb_title)
        // The back-button listener and toast cancelling are applied only when the view is a
        // YcToolbar.
        if (toolbar != null && toolbar is YcToolbar) {

            toolbar.setNavigationOnClickListener {
                this@WriteTaskActivity.finish()
            }

            ToolbarUtils.cancelToast(toolbar)
        }
    }

    private fun initImmersionBar() {
        // Uses the same toolbar view as the title bar, so the status bar styling lines up with it.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(findViewById<Toolbar>(R.id.tb_title))
        mImmersionBar?.init()
    }

    override fun isBindEventBus(): Boolean = false

}
