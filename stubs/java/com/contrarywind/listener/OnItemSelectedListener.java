// Stands in for the wheel view's OnItemSelectedListener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** The wheel came to rest on the item at index, moved there by the user. */
    void onItemSelected(int index);
}
