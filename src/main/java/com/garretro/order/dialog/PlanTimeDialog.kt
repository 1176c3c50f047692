/*
 * Shows a bottom dialog where the user picks a planned start and end time on three wheels: a day
 * list running about a year from today, an hour wheel and a minute wheel. One set of wheels edits
 * either the start or the end, as chosen by tv_start and tv_end through isStartFocus. Each wheel
 * selection writes its part for that side, fills the side's still-null parts from the current time
 * and refreshes the summary text. A time is kept as a day's midnight in epoch seconds plus an hour
 * and a minute, and getTimeSecond joins them. Confirm checks the pair before passing epoch seconds
 * to the listener.
 */
package com.garretro.order.dialog

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.garretro.base.dialogs.BaseDialog
import com.garretro.base.utils.ToastHelper
import com.garretro.order.R
import com.garretro.order.adapters.TimeWheelAdapter
import com.garretro.order.bean.Wheel
import com.garretro.order.helper.OrderHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class PlanTimeDialog(context: Context) : BaseDialog(context, R.style.DM_Bottom_Animation) {

    /**
     * Midnight of the chosen start and end day in epoch seconds, or null until chosen; the hour
     * and minute are kept apart in mStartHour/mStartMinute and mEndHour/mEndMinute.
     */
    private var mStartTimeSecond: Long? = null
    private var mEndTimeSecond: Long? = null
    /**
     * Today's midnight in epoch seconds; this is item 0 of the day wheel and the base for day
     * indexes.
     */
    private var mCurrentTimeSecond: Long = 0
    private var mCurrentHour: Int = 0
    private var mCurrentMinute: Int = 0
    /**
     * The last day offered: one year minus one day from now, at the current time of day. It
     * bounds the day list.
     */
    private var mLastDayTimeSecond: Long = 0
    private var mStartHour: Int? = null
    private var mEndHour: Int? = null
    private var mStartMinute: Int? = null
    private var mEndMinute: Int? = null
    /**
     * Whether the wheels currently edit the start (true) or the end (false).
     */
    private var isStartFocus = true

    /**
     * One shared Calendar; ensureCalendar resets it to now before each use, so one caller's
     * changes don't carry over to the next.
     */
    private var calendar: Calendar? = null

    private var monthDatas: ArrayList<Wheel>? = null
    /**
     * Receives the start and end as epoch seconds; a side that was never fully set arrives as 0.
     */
    private var mConfirmListener: ((startTime: Long, endTime: Long) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_plan_time
    }

    override fun initView() {
        // The order matters: the day list needs both mCurrentTimeSecond and mLastDayTimeSecond,
        // and the wheels need their data lists before the adapters are set.
        initTime()
        getCurrentTimeSecond()
        getNextTimeSecond()
        getMonthDatas()
        getHourDatas()
        getMinuteDatas()
        initWheelMonth()
        initWheelHour()
        initWheelMinute()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            isStartFocus = true
            // initTime refreshes mCurrentHour/mCurrentMinute, so the wheels fall back to the
            // present time for a side that has no stored parts.
            initTime()
            reappearTimer(mStartTimeSecond, mStartHour, mStartMinute)
            findViewById<TextView>(R.id.tv_start).isEnabled=false
            findViewById<TextView>(R.id.tv_end).isEnabled=true
        }

        findViewById<TextView>(R.id.tv_end).setOnClickListener {
            isStartFocus = false
            initTime()

            reappearTimer(mEndTimeSecond, mEndHour, mEndMinute)
            findViewById<TextView>(R.id.tv_start).isEnabled=true
            findViewById<TextView>(R.id.tv_end).isEnabled=false

        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Values that are 0 mean "not set", so the `1 ..` ranges skip them. For example, a
            // start at or before the current minute is rejected. An end is rejected only when both
            // are set and the end is not after the start.
            initTime()
            val startTime = getTimeSecond(mStartTimeSecond, mStartHour, mStartMinute)
            val endTime = getTimeSecond(mEndTimeSecond, mEndHour, mEndMinute)
            val current: Long =
                getTimeSecond(mCurrentTimeSecond, mCurrentHour, mCurrentMinute)

            if (startTime in 1 .. current) {
                ToastHelper.showMessage(context, R.string.toast_start_not_late_current)

            } else if (endTime in 1 .. current) {
                ToastHelper.showMessage(context, R.string.toast_start_not_late_current)

            } else if (endTime in 1 .. startTime) {
                ToastHelper.showMessage(context, R.string.toast_end_not_early_start)

            } else {
                mConfirmListener?.invoke(startTime, endTime)
                dismiss()
            }
        }

        if (isStartFocus) {
            reappearTimer(mStartTimeSecond, mStartHour, mStartMinute)
        } else {
            reappearTimer(mEndTimeSecond, mEndHour, mEndMinute)
        }
        setTimeDescription()
    }

    /**
     * Splits absolute epoch seconds into midnight, hour and minute for the fields read by
     * initView. For example, start = D + 9*3600 + 30*60 + 15, where D is a midnight, gives hour 9,
     * minute 30 and mStartTimeSecond = D, so the seconds are dropped. A value of 0 or less leaves
     * that side unchanged.
     */
    fun setTimeStartEnd(start: Long, end: Long) {
        // calendar may still be null here, and initTime creates it.
        initTime()
        if (start > 0) {
            calendar?.timeInMillis = start * 1000
            mStartHour = calendar?.get(Calendar.HOUR_OF_DAY)
            mStartMinute = calendar?.get(Calendar.MINUTE)
            calendar?.set(Calendar.HOUR_OF_DAY, 0)
            calendar?.set(Calendar.MINUTE, 0)
            calendar?.set(Calendar.SECOND, 0)
            mStartTimeSecond = calendar!!.timeInMillis / 1000
        }
        if (end > 0) {
            calendar?.timeInMillis = end * 1000
            mEndHour = calendar?.get(Calendar.HOUR_OF_DAY)
            mEndMinute = calendar?.get(Calendar.MINUTE)
            calendar?.set(Calendar.HOUR_OF_DAY, 0)
            calendar?.set(Calendar.MINUTE, 0)
            calendar?.set(Calendar.SECOND, 0)
            mEndTimeSecond = calendar!!.timeInMillis / 1000
        }
    }

    private fun setTimeDescription() {
        val startTime = getTimeSecond(mStartTimeSecond, mStartHour, mStartMinute)
        val endTime = getTimeSecond(mEndTimeSecond, mEndHour, mEndMinute)
        findViewById<TextView>(R.id.tv_time).text = OrderHelper.getPlanTime(startTime, endTime)
    }

    /**
     * Joins the parts as midnight + hour*3600 + minute*60; for example, D, 9, 30 gives D + 34200.
     * It returns 0 if any part is null, and the confirm checks treat 0 as unset.
     */
    private fun getTimeSecond(timeSecond: Long?, hour: Int?, minute: Int?): Long {
        var result: Long = 0
        if (timeSecond != null && hour != null && minute != null) {
            result = timeSecond + (hour * 60 * 60) + minute * 60
        }
        return result
    }

    private fun initWheelMonth() {
        findViewById<WheelView>(R.id.wv_month).setCyclic(false)
        initBaseWheel(findViewById<WheelView>(R.id.wv_month))
        findViewById<WheelView>(R.id.wv_month)
            .adapter = TimeWheelAdapter(monthDatas)
        findViewById<WheelView>(R.id.wv_month)
            .setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val item = monthDatas?.get(index)
                item?.let {
                    if (isStartFocus) {
                        mStartTimeSecond = it.value
                    } else {
                        mEndTimeSecond = it.value

                    }
                    // setDefaultTime completes the other parts from now, so that getTimeSecond no
                    // longer returns 0 for this side.
                    setDefaultTime()
                    setTimeDescription()
                }


            }

        })
    }

    private fun initWheelHour() {
        // The hour and minute wheels wrap around; the day wheel does not, because it has a first
        // and a last day.
        findViewById<WheelView>(R.id.wv_hour).setCyclic(true)
        initBaseWheel(findViewById<WheelView>(R.id.wv_hour))
        findViewById<WheelView>(R.id.wv_hour).adapter = TimeWheelAdapter(hourDatas)
        findViewById<WheelView>(R.id.wv_hour)
            .setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val item = hourDatas?.get(index)
                item?.let {
                    if (isStartFocus) {
                        // The hour list holds 0..23 in order, so index and value match.
                        mStartHour = it.value.toInt()
                    } else {
                        mEndHour = it.value.toInt()
                    }
                    setDefaultTime()
                    setTimeDescription()
                }

            }

        })
    }

    private fun initWheelMinute() {
        findViewById<WheelView>(R.id.wv_minute).setCyclic(true)
        initBaseWheel(findViewById<WheelView>(R.id.wv_minute))
        findViewById<WheelView>(R.id.wv_minute)
            .adapter = TimeWheelAdapter(minuteDatas)
        findViewById<WheelView>(R.id.wv_minute)
            .setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val item = minuteDatas?.get(index)
                item?.let {
                    if (isStartFocus) {
                        mStartMinute = it.value.toInt()
                    } else {
                        mEndMinute = it.value.toInt()
                    }
                    setDefaultTime()
                    setTimeDescription()
                }

            }

        })
    }

    /**
     * Fills only the null parts of the focused side with today's midnight and the current hour and
     * minute; parts already set are kept.
     */
    private fun setDefaultTime() {
        if (isStartFocus) {
            if (mStartTimeSecond == null) {
                mStartTimeSecond = mCurrentTimeSecond
            }
            if (mStartHour == null) {
                mStartHour = mCurrentHour
            }
            if (mStartMinute == null) {
                mStartMinute = mCurrentMinute
            }
        } else {
            if (mEndTimeSecond == null) {
                mEndTimeSecond = mCurrentTimeSecond
            }
            if (mEndHour == null) {
                mEndHour = mCurrentHour
            }
            if (mEndMinute == null) {
                mEndMinute = mCurrentMinute
            }
        }
    }

    /**
     * Moves the wheels to the given parts, or to the present when a part is null. These fallbacks
     * only move the wheels; the fields stay null until a wheel selection runs setDefaultTime.
     */
    private fun reappearTimer(timeSecond: Long?, hour: Int?, minute: Int?) {
        val segmentTimeSecond = if (timeSecond != null) timeSecond else mCurrentTimeSecond
        val segmentHour = if (hour != null) hour else mCurrentHour
        val segmentMinute = if (minute != null) minute else mCurrentMinute

        findViewById<WheelView>(R.id.wv_month).currentItem =
            ((segmentTimeSecond - mCurrentTimeSecond).div(60 * 60 * 24)).toInt()
        // The hour and minute lists start at 0 and step by 1, so each value is also its wheel
        // index.
        findViewById<WheelView>(R.id.wv_hour).currentItem = segmentHour
        findViewById<WheelView>(R.id.wv_minute).currentItem = segmentMinute
    }

    /**
     * Applies the same look to all three wheels: a transparent divider, one text color for the
     * center and outer rows, 14 sp text and 2.2 line spacing.
     */
    private fun initBaseWheel(wheelView: WheelView) {
        wheelView.setDividerColor(ContextCompat.getColor(context, android.R.color.transparent))
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_43495E))
        wheelView.setTextColorOut(ContextCompat.getColor(context, R.color.color_43495E))
        wheelView.setTextSize(14F)
        wheelView.setLineSpacingMultiplier(2.2F)
    }

    /**
     * Reads the current hour and minute only; the current day comes from getCurrentTimeSecond.
     */
    private fun initTime() {
        ensureCalendar()
        mCurrentHour = calendar!!.get(Calendar.HOUR_OF_DAY)
        mCurrentMinute = calendar!!.get(Calendar.MINUTE)
    }

    private fun getCurrentTimeSecond() {
        ensureCalendar()
        // Clears the time of day, down to milliseconds, so mCurrentTimeSecond is an exact midnight
        // that day values can be compared with and divided against.
        calendar?.set(Calendar.HOUR_OF_DAY, 0)
        calendar?.set(Calendar.MINUTE, 0)
        calendar?.set(Calendar.SECOND, 0)
        calendar?.set(Calendar.MILLISECOND, 0)
        mCurrentTimeSecond = calendar!!.timeInMillis / 1000

    }

    private fun getNextTimeSecond() {
        ensureCalendar()
        // Starts from the current moment rather than from midnight, so the bound keeps today's
        // time of day; the day that lands on it still passes the `>=` test in getMonthDatas.
        calendar?.add(Calendar.YEAR, 1)
        calendar?.add(Calendar.DAY_OF_YEAR, -1)
        mLastDayTimeSecond = calendar!!.timeInMillis / 1000

    }

    private fun ensureCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        // Resets to now on every call, even when the Calendar already exists.
        calendar?.timeInMillis = System.currentTimeMillis()
    }

    private var hourDatas: ArrayList<Wheel>? = null
    private var minuteDatas: ArrayList<Wheel>? = null

    /**
     * Adds one entry per day, from today's midnight up to the last midnight not after
     * mLastDayTimeSecond, which is about 365 entries. Each entry is labeled with its month, day
     * and weekday name.
     */
    private fun getMonthDatas() {
        monthDatas = ArrayList()
        var currentTime = mCurrentTimeSecond
        val simpleDateFormat = SimpleDateFormat("MM月dd日 EEE")
        while (mLastDayTimeSecond >= currentTime) {
            val text = simpleDateFormat.format(currentTime * 1000)
            monthDatas?.add(Wheel(text, currentTime))
            currentTime += 24 * 60 * 60

        }

    }

    private fun getHourDatas() {
        hourDatas = ArrayList()
        for (index in 0..23) {
            // Pads to two digits and adds a suffix character; for example, 7 becomes "07" and 15
            // stays "15".
            val hour = if (index < 10) {
                "0${index}时"
            } else {
                "${index}时"
            }
            hourDatas?.add(Wheel(hour, index.toLong()))

        }

    }

    private fun getMinuteDatas() {
        minuteDatas = ArrayList()
        for (index in 0..59) {
            val minute = if (index < 10) {
                "0${index}分"
            } else {
                "${index}分"
            }
            minuteDatas?.add(Wheel(minute, index.toLong()))

        }

    }

    /**
     * Stores the callback that confirm calls once the checks pass; the dialog then dismisses
     * itself.
     */
    fun setConfirmListener(listener: (startTime: Long, endTime: Long) -> Unit) {
        this.mConfirmListener = listener
    }

}
