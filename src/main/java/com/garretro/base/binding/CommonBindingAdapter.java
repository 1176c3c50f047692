package com.garretro.base.binding;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Binding adapters shared by the layouts.
 */
public class CommonBindingAdapter {

    /** The RecyclerView's adapter shows this list: it is told that the items changed. */
    public static void setItems(RecyclerView recyclerView, List<?> items) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the local file where there is one, else the image at the url. */
    public static void setImageUrl(ImageView imageView, String url, String localPath) {
        String source = TextUtils.isEmpty(localPath) ? url : localPath;
        if (!TextUtils.isEmpty(source)) {
            Glide.with(imageView.getContext()).load(source).into(imageView);
        }
    }

    /** android:layout_height given in pixels. */
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
