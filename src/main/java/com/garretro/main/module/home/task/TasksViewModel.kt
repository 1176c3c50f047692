/*
 * Holds the task home screen's three lists (pending, today's completed, today's active), their
 * counts and empty flags, and the drawables the layout binds to. Callers subscribe to the Single
 * from loadTasks or receiveTask and pass the result to loadTaskSuccess or loadTaskFail, both of
 * which clear mRefreshing. setTasks then copies each list into its observable list, sorting
 * pending tasks by the current order mode. clickOrderTask flips that mode and re-sorts the pending
 * tasks already shown, and setFreshView animates a new-task banner between 0 and 60dp.
 */
package com.garretro.main.module.home.task

import android.animation.ValueAnimator
import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import com.garretro.base.arch.SingleLiveEvent
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.task.Task
import com.garretro.base.bean.task.TaskActive
import com.garretro.base.bean.task.TaskComplete
import com.garretro.base.bean.task.Tasks
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.AppHelper
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.webview.Web
import com.garretro.main.R
import com.garretro.main.observable.Count

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TasksViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val ORDER_PLAN_TIME = 1
        const val ORDER_CREATE_TIME = 2
    }

    /**
     * Last snapshot passed to setTasks; the default argument of setTasks reuses it, so a bare
     * setTasks() reapplies it.
     */
    var mTasks: Tasks? = null

    val mRefreshing = ObservableBoolean(false)

    val pendingTask = ObservableArrayList<Task>()
    val completeTask = ObservableArrayList<TaskComplete>()
    val activeTask = ObservableArrayList<TaskActive>()

    val taskCount = Count()
    val pendingEmpty = ObservableBoolean(false)
    val completeEmpty = ObservableBoolean(false)
    val activeEmpty = ObservableBoolean(false)
    val orderImage = ObservableField<Drawable>(ContextCompat.getDrawable(context, R.drawable.icon_appointment))
    val bgDrawable = ObservableField<Drawable>(ContextCompat.getDrawable(context, R.drawable.img_home))
    val freshCount = ObservableInt()
    /**
     * Banner height in pixels, resting at either 0 or the 60dp value.
     */
    val freshHeight = ObservableInt(0)

    val scrollToTop = SingleLiveEvent<Void>()

    /**
     * Read by the orderTask comparator and toggled by clickOrderTask.
     */
    private var mOrderType: Int = ORDER_PLAN_TIME

    /**
     * When both the argument and mTasks are null nothing happens, and every list keeps its
     * previous content.
     */
    fun setTasks(tasks: Tasks? = mTasks) {
        if (tasks != null) {
            mTasks = tasks

            taskCount.pending = tasks.pendingCount
            taskCount.active = tasks.todayActivateCount
            taskCount.complete = tasks.todayCompleteCount

            setFreshView(tasks.freshTaskCount)

            val pending = ArrayList<Task>()
            if (tasks.taskList != null) {
                pending.addAll(tasks.taskList!!)
            }
            // setBackground later reads these empty flags to choose the background image.
            pendingEmpty.set(pending.size <= 0)
            orderTask(pending)

            val complete = ArrayList<TaskComplete>()
            if (tasks.todayCompleteTask != null) {
                complete.addAll(tasks.todayCompleteTask!!)
            }
            completeEmpty.set(complete.size <= 0)
            // Clearing and refilling keeps the same observable list instance, so anything bound to
            // it stays attached.
            completeTask.clear()
            completeTask.addAll(complete)

            val active = ArrayList<TaskActive>()
            if (tasks.todayActiveList != null) {
                active.addAll(tasks.todayActiveList!!)
            }
            activeEmpty.set(active.size <= 0)
            activeTask.clear()
            activeTask.addAll(active)
        }
    }

    private fun setFreshView(count: Int) {
        freshCount.set(count)
        var startValue: Int? = null
        var endValue: Int? = null
        val dp60 = DisplayUtil.dip2px(context, 60f)
        // An animation starts only from a resting height. For example, count 3 at height 0
        // animates from 0 to 60dp, and count 0 at 60dp animates back to 0. A height partway
        // through an animation matches neither branch, so no new animation starts.
        if (count > 0 && freshHeight.get() == 0) {
            startValue = freshHeight.get()
            endValue = dp60
        } else if (count <= 0 && freshHeight.get() == dp60) {
            startValue = freshHeight.get()
            endValue = 0
        }
        if (startValue != null) {
            // endValue is set in exactly the branches that set startValue, so it is non-null here.
            val valueAnimator = ValueAnimator.ofInt(startValue, endValue!!)
            valueAnimator.addUpdateListener {
                freshHeight.set(it.animatedValue as Int)
            }
            valueAnimator.duration = 200
            valueAnimator.start()
        }
    }

    /**
     * The refresh flag only raises mRefreshing. Threading comes from RxSchedulersHelper.ioToMain.
     */
    fun loadTasks(refresh: Boolean): Single<Tasks> {
        if (refresh) {
            mRefreshing.set(true)
        }
        return TaskRepository.get().getTasks()
                .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * After the receive call succeeds, the banner collapses and a toast shows on the main thread.
     * The chain then fetches the full task list, so the emitted value is that fresh list, not the
     * receive response.
     */
    fun receiveTask(): Single<Tasks> {
        return TaskRepository.get().receiveAllNewTask()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess{
                    receiveTaskSuccess()
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    TaskRepository.get().getTasks()
                }
                .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * Sorts the given list in place and then publishes it as the pending list.
     */
    private fun orderTask(tasks: ArrayList<Task>) {
        if (tasks.size > 1) {
            // Tasks without a planned time sort one year (in ms) after their creation time
            tasks.sortWith(Comparator { lhs, rhs ->
                val ltime = if (mOrderType == ORDER_PLAN_TIME) {
                    when {
                        // A planned start time is preferred over a planned end time. Both are
                        // strings parsed with toLong. For example, task A with start "1000" sorts
                        // before task B with no plan times created at 500, because B's key is 500
                        // + 31_536_000_000.
                        !TextUtils.isEmpty(lhs.planServiceTimeStart) -> lhs.planServiceTimeStart!!.toLong()
                        !TextUtils.isEmpty(lhs.planServiceTimeEnd) -> lhs.planServiceTimeEnd!!.toLong()
                        else -> lhs.taskCreateTime!! + 31_536_000_000L
                    }
                } else {
                    lhs.taskCreateTime!!
                }

                val rTime = if (mOrderType == ORDER_PLAN_TIME) {
                    when {
                        !TextUtils.isEmpty(rhs.planServiceTimeStart) -> rhs.planServiceTimeStart!!.toLong()
                        !TextUtils.isEmpty(rhs.planServiceTimeEnd) -> rhs.planServiceTimeEnd!!.toLong()
                        else -> rhs.taskCreateTime!! + 31_536_000_000L
                    }
                } else {
                    rhs.taskCreateTime!!
                }

                // Keys are compared in ascending order, so the earliest task comes first. sortWith
                // is stable, so tasks with equal keys keep their relative order.
                compareValues(ltime, rTime)
            })
        }
        pendingTask.clear()
        pendingTask.addAll(tasks)
    }

    /**
     * Re-sorts the pending tasks currently shown rather than mTasks. It then fires scrollToTop so
     * the list view returns to its first item.
     */
    fun clickOrderTask() {
        if (mOrderType == ORDER_PLAN_TIME) {
            orderImage.set(ContextCompat.getDrawable(context, R.drawable.icon_order))
            mOrderType = ORDER_CREATE_TIME
        } else {
            orderImage.set(ContextCompat.getDrawable(context, R.drawable.icon_appointment))
            mOrderType = ORDER_PLAN_TIME
        }

        // A copy is required here because orderTask clears pendingTask before adding the list it
        // was given.
        val tasks = pendingTask.toList()
        orderTask(ArrayList(tasks))

        scrollToTop.call()
    }

    val clickSeeTask = View.OnClickListener {
        navigator.setPath("/task/new")
    }

    fun onItemClickPending(position: Int) {
        // An out-of-range position throws here before the null check is reached.
        val task = pendingTask[position]
        if (task != null) {
            navigator.setData("/task/detail", task)
        }
    }

    /**
     * Active and completed items both open the same web detail page, with the task's id added to
     * the URL.
     */
    fun onItemClickActive(position: Int) {
        val taskId = activeTask[position].taskId
        navigator.setData("/common/web",
                Web(
                        context.getString(R.string.task_detail),
                        AppHelper.getFullUrl("H5_V2/history_task_list_detail.html/taskId/", taskId)
                ))
    }

    fun onItemClickComplete(position: Int) {
        val taskId = completeTask[position].taskId
        navigator.setData("/common/web",
                Web(
                        context.getString(R.string.task_detail),
                        AppHelper.getFullUrl("H5_V2/history_task_list_detail.html/taskId/", taskId)
                ))
    }

    private fun receiveTaskSuccess() {
        // Collapses the banner if it is at full height.
        setFreshView(0)
        getToast().value = context.getString(R.string.new_task_all_receive)
    }

    fun loadTaskSuccess(it: Tasks) {
        mRefreshing.set(false)
        setTasks(it)
    }

    fun loadTaskFail(msg: String) {
        mRefreshing.set(false)
        showToast(msg)
    }

    /**
     * Position 0 maps to pending, 1 to completed, and any other position to active. For example,
     * position 2 shows the empty image only when activeEmpty is true.
     */
    fun setBackground(position: Int) {
        val empty = when (position) {
            0 -> {
                pendingEmpty.get()
            }
            1 -> {
                completeEmpty.get()
            }
            else -> {
                activeEmpty.get()
            }
        }
        if (empty) {
            bgDrawable.set(ContextCompat.getDrawable(context, R.drawable.img_home_nothing))
        } else {
            bgDrawable.set(ContextCompat.getDrawable(context, R.drawable.img_home))
        }
    }
}
