/*
 * Keeps a process-wide list of live activities so that callers can find the top one or finish
 * groups of them. Callers register with addActivity and unregister with removeActivity, and the
 * last entry added counts as the top. Each public finish method copies the entries it wants into a
 * separate list, then hands that list to the private finishActivity(list).
 */
package com.garretro.base.utils

import android.app.Activity

import java.util.concurrent.CopyOnWriteArrayList

object ActivityStack {
    @JvmField
    var mActivityList = CopyOnWriteArrayList<Activity>()

    val activityList: CopyOnWriteArrayList<Activity>
        get() = mActivityList

    @JvmStatic
    fun addActivity(activity: Activity) {
        mActivityList.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        // Ordering comes only from add order, so the top is the most recently added activity that
        // has not been removed.
        return if (!mActivityList.isEmpty()) mActivityList[mActivityList.size - 1] else null
    }

    @JvmStatic
    fun finishAll() {
        try {
            val tempList = ArrayList<Activity>()
            for (currentActivity in mActivityList) {
                tempList.add(currentActivity)
            }
            finishActivity(tempList)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun finishActivity(other: Activity) {
        val activityName = other.javaClass.simpleName
        val tempActivityList = ArrayList<Activity>()
        // 选出当前所有需要finish的activity
        for (tempActivity in mActivityList) {
            // Matching is by simple class name, so every registered instance of that class is
            // finished, not just the given object.
            if (tempActivity != null && tempActivity.javaClass.simpleName == activityName) {
                tempActivityList.add(tempActivity)
            }
        }

        finishActivity(tempActivityList)
    }

    @JvmStatic
    private fun finishActivity(list: ArrayList<Activity>) {
        for (activity in list) {
            // Activities already finishing are skipped, so calling this twice on the same list
            // does no extra finishing.
            if (!activity.isFinishing) {
                // 挨个finish当前的Activity对象
                activity.finish()
            }
        }
    }


    @JvmStatic
    fun backToActivity(desActivity: String) {
        val tempList = ArrayList<Activity>()
        var reserveOne = false
        for (activity in mActivityList) {
            // Only the first (oldest) activity whose simple name equals desActivity survives;
            // later instances of that class are finished too, and if no name matches, every
            // activity is finished.
            if (activity.javaClass.simpleName == desActivity && !reserveOne) {
                reserveOne = true
                continue
            }
            tempList.add(activity)
        }

        finishActivity(tempList)
    }

}
