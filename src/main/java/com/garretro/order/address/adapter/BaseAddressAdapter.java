/*
 * Generic list adapter for one address level: it inflates item_area rows, gives the first row a
 * 10dp top margin and the last a 10dp bottom margin, lets a subclass's convertView fill text and
 * selection, and passes each row tap with its bound position and item to an OnItemClickListener.
 * selectPosition is the highlighted row, and both setSelectPosition and setDatas redraw the whole
 * list.
 */
package com.garretro.order.address.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garretro.base.utils.DisplayUtil;
import com.garretro.order.R;
import com.garretro.order.address.OnItemClickListener;

import java.util.List;

/**
 * @Title: 省市县
 */
public abstract class BaseAddressAdapter<T> extends RecyclerView.Adapter<AddressVH> {

    private OnItemClickListener<T> mListener;

    protected int selectPosition = -1;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after a notify.
     */
    protected List<T> datas;

    public BaseAddressAdapter(List<T> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public AddressVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new AddressVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressVH holder, final int position) {
        final T data = datas.get(position);
        Context context = holder.itemView.getContext();
        // Margins are reset on every bind because holders are recycled; a one-item list takes only
        // the first branch, so it gets the top margin but no bottom margin.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        final int topDip = DisplayUtil.dip2px(context, 10.0F);
        if (position == 0) {
            params.topMargin = topDip;
            params.bottomMargin = 0;
        } else if (position == datas.size() - 1) {
            params.topMargin = 0;
            params.bottomMargin = topDip;
        } else {
            params.topMargin = 0;
            params.bottomMargin = 0;
        }

        convertView(holder, position, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onItemClick(holder.itemView, position, data);
            }
        });
    }

    abstract void convertView(AddressVH holder, int position, T data);

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setSelectPosition(int position) {
        // Refreshes only when the selection changes, so passing -1 again does nothing.
        if (selectPosition != position) {
            selectPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        selectPosition = -1;
        notifyDataSetChanged();
    }
}
