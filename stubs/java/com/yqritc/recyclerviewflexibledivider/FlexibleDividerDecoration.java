// Stands in for the flexible divider library's shared base: spaces RecyclerView items and paints the gaps.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Each item but the last of its line gets a gap of size pixels, painted in the colour. Where the
 * line ends is up to the subclass; showLastDivider gives the last ones a gap too.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    final Paint paint = new Paint();
    final int size;
    final int margin;
    private final boolean showLastDivider;

    FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        margin = builder.margin;
        showLastDivider = builder.showLastDivider;
    }

    /** Whether position ends its line, in a list of itemCount items laid out by manager. */
    abstract boolean endsLine(RecyclerView.LayoutManager manager, int position, int itemCount);

    /** Sets the gap of size pixels on the side the divider sits. */
    abstract void setOffset(Rect outRect);

    /** Paints the divider that follows child. */
    abstract void draw(Canvas canvas, View child, RecyclerView.LayoutParams params);

    private boolean hasDivider(RecyclerView parent, int position) {
        return position != RecyclerView.NO_POSITION && parent.getAdapter() != null && (showLastDivider
                || !endsLine(parent.getLayoutManager(), position, parent.getAdapter().getItemCount()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            setOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                draw(canvas, child, (RecyclerView.LayoutParams) child.getLayoutParams());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final Context context;
        int color = Color.LTGRAY;
        int size = 1;
        int margin;
        boolean showLastDivider;

        Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        /** Divider thickness from a dimension resource. */
        public T sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return (T) this;
        }
    }
}
