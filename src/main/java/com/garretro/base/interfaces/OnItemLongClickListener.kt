/*
 * Callback for a long press on a RecyclerView item, returning a Boolean to its caller.
 */
package com.garretro.base.interfaces

import android.support.v7.widget.RecyclerView
import android.view.View

//长按
interface OnItemLongClickListener {
    fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int):Boolean
}
