/*
 * Feeds Wheel items' text to a picker wheel. A null list counts as zero items, and an index
 * outside the list yields an empty string.
 */
package com.garretro.order.adapters

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.garretro.order.bean.Wheel

class TimeWheelAdapter(private val items: List<Wheel>?) : ArrayWheelAdapter<Wheel>(items) {

    override fun getItemsCount(): Int = items?.size ?: 0

    override fun getItem(index: Int): String {
        return if (index >= 0 && index < items!!.size) {
            items[index].text
        } else ""
    }

}
