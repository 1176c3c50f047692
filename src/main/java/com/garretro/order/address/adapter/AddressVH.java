/*
 * Binds one area row: setText puts the name in the text view, and setSelect marks that text
 * selected and shows the check icon only for the chosen row, hiding it with GONE so it takes no
 * space otherwise.
 */
package com.garretro.order.address.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretro.order.R;

/**
 * @Title: 地址选择适配器ViewHolder
 * @Package com.garretro.order.address.adapter
 */
public class AddressVH extends RecyclerView.ViewHolder {

    private TextView tvAddress;
    private ImageView ivCheck;

    public AddressVH(View convertView) {
        super(convertView);
        tvAddress = convertView.findViewById(R.id.tv_address);
        ivCheck = convertView.findViewById(R.id.iv_check);
    }

    public void setSelect(boolean isSelect) {
        tvAddress.setSelected(isSelect);
        ivCheck.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        tvAddress.setText(text);
    }
}
