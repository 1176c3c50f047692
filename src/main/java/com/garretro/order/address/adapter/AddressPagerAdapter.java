/*
 * Serves a ViewPager whose pages are RecyclerViews supplied from outside through add and clear;
 * instantiateItem attaches the stored view at that index and destroyItem detaches it. Because
 * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager drop and
 * rebuild every page. A caller can therefore clear, re-add a shorter or longer run of views, and
 * notify to change how many pages show.
 */
package com.garretro.order.address.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 地址选择器适配器
 */
public class AddressPagerAdapter extends PagerAdapter {
    private List<RecyclerView> mItemViews;

    public AddressPagerAdapter() {
        mItemViews = new ArrayList<>();
    }

    public void add(RecyclerView recyclerView) {
        mItemViews.add(recyclerView);
    }

    public void clear() {
        mItemViews.clear();
    }

    @Override
    public int getCount() {
        return mItemViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = mItemViews.get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final RecyclerView recyclerView = (RecyclerView) object;
        // Detach only while the view is still a child of this container.
        if (recyclerView.getParent() == container) {
            container.removeView(recyclerView);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
