/*
 * Shows each Province by its province name, marking as selected only the row whose position equals
 * the inherited selectPosition.
 */
package com.garretro.order.address.adapter;

import com.garretro.base.bean.order.Province;

import java.util.List;

/**
 * @Title: 省级
 */
public class ProvinceAdapter extends BaseAddressAdapter<Province> {

    public ProvinceAdapter(List<Province> datas) {
        super(datas);
    }

    @Override
    void convertView(AddressVH holder, int position, Province data) {
        holder.setSelect(position == selectPosition);
        holder.setText(data.getProvince());
    }
}
