// Stands in for the flexible divider library's HorizontalDividerItemDecoration: dividers below items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A divider under each row; in a grid the last row, in a list the last item, ends the line. */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    boolean endsLine(RecyclerView.LayoutManager manager, int position, int itemCount) {
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            return lookup.getSpanGroupIndex(position, grid.getSpanCount())
                    == lookup.getSpanGroupIndex(itemCount - 1, grid.getSpanCount());
        }
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return true;
        }
        return position == itemCount - 1;
    }

    @Override
    void setOffset(Rect outRect) {
        outRect.bottom = size;
    }

    @Override
    void draw(Canvas canvas, View child, RecyclerView.LayoutParams params) {
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        canvas.drawRect(child.getLeft() - params.leftMargin + margin, top,
                child.getRight() + params.rightMargin - margin, top + size, paint);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> {
        public Builder(Context context) {
            super(context);
        }

        public Builder colorResId(int colorResId) {
            return color(ContextCompat.getColor(context, colorResId));
        }

        /** Divider thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Space left free at both ends of each divider, from a dimension resource. */
        public Builder marginResId(int marginResId) {
            margin = context.getResources().getDimensionPixelSize(marginResId);
            return this;
        }

        /** Puts a divider under the last row as well. */
        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
