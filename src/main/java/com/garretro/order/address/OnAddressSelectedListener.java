/*
 * Callback contract that delivers a chosen province, city and county, each paired with its numeric
 * id.
 */
package com.garretro.order.address;

import com.garretro.base.bean.order.City;
import com.garretro.base.bean.order.Province;

public interface OnAddressSelectedListener {

    void onAddressSelected(Province province,int provinceId, City city,int cityId, String county,int countyId);
}
