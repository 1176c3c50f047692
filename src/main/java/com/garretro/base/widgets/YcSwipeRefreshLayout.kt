/*
 * Keeps pull-to-refresh from taking sideways swipes meant for a horizontally scrolling child. The
 * press point is saved on ACTION_DOWN, and each ACTION_MOVE checks how far the finger has
 * travelled from it; once the travel is mostly horizontal, interception is refused for the rest of
 * the gesture.
 */
package com.garretro.base.widgets

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 *  下拉刷新控件,解决与viewpager的左右滑动冲突问题
 */
class YcSwipeRefreshLayout : SwipeRefreshLayout {

    private var mIsVpDrag = false
    private var startX = 0f
    private var startY = 0f
    /**
     * Minimum travel in pixels before a move can count as horizontal, taken from the device
     * configuration in init.
     */
    private var mTouchSlop : Int

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context,attrs: AttributeSet? = null):super(context, attrs )


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //父类判断事件之前,先超前判断

        when(ev.action){
            //1、按下的时候,赋值给startX, startY
            MotionEvent.ACTION_DOWN->{
                startY = ev.y
                startX = ev.x
                mIsVpDrag = false

            }
            //2、抬起的时候，重置统计横坐标的状态
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                mIsVpDrag = false
            }

            //3、重点在移动的时候，要找到合适的时机，拦截掉父类的处理
            MotionEvent.ACTION_MOVE ->{
                // Once flagged, later moves in the same gesture are left to the child without
                // measuring again.
                if(mIsVpDrag) {
                    return false
                }

                val moveY = ev.y
                val moveX = ev.x

                val dx = Math.abs(moveX - startX)
                val dy = Math.abs(moveY - startY)

                //防止X轴滑动误判上下
                if(dx > mTouchSlop && dx > dy) {
                    //4、表示 横向滑动
                    mIsVpDrag = true
                    // Example: with a slop of 24, dx 30 and dy 10 is horizontal, so the child
                    // keeps the events, while dx 30 and dy 40 goes on to the superclass.
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
