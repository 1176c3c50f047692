package com.garretro.base.utils;

import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.View;

public class ToolbarUtils {

    /** Removes the tooltip toast that a long press on the toolbar's buttons shows. */
    public static void cancelToast(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            TooltipCompat.setTooltipText(child, null);
            child.setLongClickable(false);
        }
    }
}
