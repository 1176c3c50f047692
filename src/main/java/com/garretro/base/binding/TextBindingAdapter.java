package com.garretro.base.binding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Binding adapters for text views.
 */
public class TextBindingAdapter {

    /** Shows the prefix in the first colour followed by the text in the second. */
    public static void setCountSpan(TextView textView, String prefix, int prefixColor, int textColor, String text) {
        SpannableString span = new SpannableString(prefix + text);
        span.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(textColor), prefix.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
