/*
 * Shows each county as its plain string, marking as selected the row at the inherited
 * selectPosition.
 */
package com.garretro.order.address.adapter;

import java.util.List;

/**
 * @Title: 县级
 */
public class CountyAdapter extends BaseAddressAdapter<String> {

    public CountyAdapter(List<String > datas) {
        super(datas);
    }

    @Override
    void convertView(AddressVH holder, int position, String data) {
        holder.setSelect(position == selectPosition);
        holder.setText(data);
    }
}
