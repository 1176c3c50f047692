/*
 * Turns a list of pairs, with a string resource first and a drawable resource second, into
 * TextView rows inflated from item_pop_more. Each row caches its TextView in a ViewHolder stored
 * as the view tag, so recycled rows skip the lookup. A null list gives a count of 0.
 */
package com.garretro.base.widgets.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.garretro.base.R

class MenuAdapter(private val list: List<Pair<Int, Int>>?, private val mContext: Context) : BaseAdapter() {
    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getItem(i: Int): Pair<Int, Int> {
        // Throws when the list is null, but getCount then returns 0, so the list asks for no
        // items.
        return list!![i]
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        var mView = view
        if(mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_more, viewGroup, false)
            holder = ViewHolder()
            // The cast requires the root of item_pop_more to be a TextView.
            holder.itemView = mView as TextView
            mView.setTag(holder)
        } else {
            holder = mView.tag as ViewHolder
        }

        val info = list!![i]
        holder.itemView?.setText(info.first)
        // The icon goes on the left side only, because 0 leaves the other sides empty.
        holder.itemView?.setCompoundDrawablesWithIntrinsicBounds(info.second, 0, 0, 0)
        return mView
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    private class ViewHolder {
        var itemView: TextView? = null
    }
}
