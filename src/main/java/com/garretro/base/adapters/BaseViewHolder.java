/*
 * Wraps a data-binding object as a RecyclerView row holder, so adapters inflate a layout through
 * create and then reach its bound views through getBinding. setVisibility hides or shows a row by
 * resizing it in place instead of removing it from the adapter's data.
 */
package com.garretro.base.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final T mBinding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }

    /**
     * A hidden row keeps its adapter position but takes no space, while a shown row gets the full
     * parent width and a height that wraps its content. The cast expects the item view to already
     * hold RecyclerView layout params.
     */
    public void setVisibility(boolean isShow) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        if (isShow) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        this.itemView.setLayoutParams(layoutParams);
    }

    public static BaseViewHolder create(Context context, int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout root's params are resolved against it.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BaseViewHolder(viewDataBinding);
    }
}
