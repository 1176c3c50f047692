// Stands in for the flexible divider library's VerticalDividerItemDecoration: dividers right of items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A divider right of each item; in a grid the last column, in a row the last item, ends the line. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    boolean endsLine(RecyclerView.LayoutManager manager, int position, int itemCount) {
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            return lookup.getSpanIndex(position, grid.getSpanCount()) + lookup.getSpanSize(position) == grid.getSpanCount();
        }
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL) {
            return true;
        }
        return position == itemCount - 1;
    }

    @Override
    void setOffset(Rect outRect) {
        outRect.right = size;
    }

    @Override
    void draw(Canvas canvas, View child, RecyclerView.LayoutParams params) {
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        canvas.drawRect(left, child.getTop() - params.topMargin + margin,
                left + size, child.getBottom() + params.bottomMargin - margin, paint);
    }

    /**
     * Unlike the library's VerticalDividerItemDecoration.Builder, this stub's Builder can set only
     * the colour and a size resource. Margin therefore stays 0, and no divider follows the last
     * item of a line.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration.Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
