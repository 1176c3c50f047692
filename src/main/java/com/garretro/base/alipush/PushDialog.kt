/*
 * Shows a push message in a centered, dialog-styled activity and acts on the user's choice.
 * onCreate reads the Push extra, sets the title and wires both buttons, and the positive button
 * branches on the message type. Screens it opens go through navigation(), which builds an ARouter
 * postcard with the payload and finishes this activity once the target arrives.
 */
package com.garretro.base.alipush

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback
import com.garretro.base.base.BaseActivity
import com.garretro.base.bean.task.Task
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityStack
import com.garretro.base.utils.AppHelper
import com.garretro.base.webview.Web
import org.greenrobot.eventbus.EventBus

@Route(path = "/common/push")
class PushDialog : BaseActivity() {

    override fun enableImmersionMode(): Boolean {
        return false
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_center)

        // Full width, content height and centre gravity make the activity window look like a
        // dialog, and the attributes are assigned back so the window applies them.
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams

        val push = intent.getParcelableExtra<Push>("extra_data_push")

        push?.let {
            findViewById<TextView>(R.id.tv_title1).text = push.msg
        }
        findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        findViewById<TextView>(R.id.btn_negative).setOnClickListener {
            finish()
        }
        val msgType = push.msgType
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            // The first type posts event 1005 and returns to MainActivity, the next two open the
            // task detail for push.taskId, and the closed type opens the web page for that task.
            // Other types do nothing and leave the dialog open.
            when (msgType) {
                "工单待接单" -> {
                    EventBus.getDefault().post(EventMessage<Any?>(1005))
                    ActivityStack.backToActivity("MainActivity")
                }
                "退货" -> navigation(Navigator("/task/detail", Task(push.taskId, taskType = push.taskType)))
                "工单已编辑" -> navigation(Navigator("/task/detail", Task(push.taskId, taskType = push.taskType)))
                "工单已关闭" -> navigation(Navigator("/common/web", Web(getString(R.string.task_detail), AppHelper.getFullUrl("H5_V2/history_task_list_detail.html/taskId/", push.taskId))))
            }
        }
    }

    private fun navigation(navigator: Navigator<Any>) {
        val postcard = ARouter.getInstance().build(navigator.path)
        // Only Web and Task payloads are attached, each under its own extra key; any other payload
        // is dropped and only the path is used.
        navigator.data?.let {
            when (it) {
                is Web -> postcard.withParcelable("web_extra", it)
                is Task -> postcard.withParcelable("extra_data_task", it)
                else -> {}
            }
        }
        postcard.navigation(this@PushDialog, object : SimpleNavigationCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
                // Runs after finish(), whose override requests hold_x for both directions, so this
                // slide pair is the last one requested.
                overridePendingTransition(R.anim.enter_right_to_left, R.anim.hold_x)
            }
        })
    }

    override fun transitionAnim(): Boolean = false

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold_x, R.anim.hold_x)
    }

}
