/*
 * Shows each City by its city name, marking as selected the row whose position equals the
 * inherited selectPosition.
 */
package com.garretro.order.address.adapter;

import com.garretro.base.bean.order.City;

import java.util.List;

/**
 * @Title: 市
 */
public class CityAdapter extends BaseAddressAdapter<City> {

    public CityAdapter(List<City> datas) {
        super(datas);
    }

    @Override
    void convertView(AddressVH holder, int position, City data) {
        holder.setSelect(position == selectPosition);
        holder.setText(data.getCityName());
    }
}
