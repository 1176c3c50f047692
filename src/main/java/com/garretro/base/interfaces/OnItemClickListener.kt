/*
 * Callback for a tap on a RecyclerView item, given view, holder and position.
 */
package com.garretro.base.interfaces

import android.support.v7.widget.RecyclerView
import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int)
}
