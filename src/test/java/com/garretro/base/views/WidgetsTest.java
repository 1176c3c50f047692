/*
 * Builds shared widgets inside a plain Robolectric activity and checks how they draw and lay out:
 * a DashLine drawn again after a new layout, and the spacing an IndicateLinearLayout gives its
 * first child.
 */
package com.garretro.base.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

import com.dm.common.widgets.IndicateLinearLayout;
import com.garretro.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared widgets as a screen lays them out and draws them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void dashLineRedrawnAtANewSizeDrawsOnlyTheNewLine() {
        DashLine line = new DashLine(activity);
        RectF drawn = new RectF();
        // The canvas records only the bounds of the last path drawn. Bounds cover every segment,
        // so a segment left over from the 20-pixel layout would change them unless it also lay on
        // row 20.
        Canvas canvas = new Canvas(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(drawn, true);
            }
        };
        line.layout(0, 0, 60, 20);
        line.draw(canvas);
        line.layout(0, 0, 60, 40);
        line.draw(canvas);
        assertEquals(new RectF(0, 20, 60, 20), drawn);
    }

    @Test
    public void indicatorKeepsA5dpGapWithoutIndicatePadding() {
        IndicateLinearLayout tab = new IndicateLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.indicate_textColor, "#43495E").build());
        int gap = ((LinearLayout.LayoutParams) tab.getChildAt(0).getLayoutParams()).rightMargin;
        // The gap is 5 dp in pixels, truncated to an int: 5 at density 1, 10 at density 2.
        assertEquals((int) (5 * activity.getResources().getDisplayMetrics().density), gap);
    }
}
