/*
 * Serves a fixed list of already built fragments to a ViewPager by index, with the page count
 * equal to the list size.
 */
package com.garretro.base.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class FragPagerAdapter(fm: FragmentManager,
                       private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
