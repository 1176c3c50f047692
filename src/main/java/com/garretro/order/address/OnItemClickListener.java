/*
 * Generic click callback that passes the clicked view, its position and its item of type T.
 */
package com.garretro.order.address;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int pos, T data);
}
