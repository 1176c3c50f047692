// Stands in for PickerView's TimePickerBuilder: builds a bottom dialog that picks a date on year, month and day wheels.
package com.bigkoo.pickerview.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The dialog has a cancel and a confirm button above the wheels. Confirm hands the picked date,
 * kept within the range, to the listener; the time of day is the one of the start date.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int textSize = 18;
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.BLUE;
    private int bgColor = Color.WHITE;
    private boolean cyclic;
    private String[] labels = {"", "", ""};
    private Calendar date = Calendar.getInstance();
    private Calendar rangeStart;
    private Calendar rangeEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Wheel text size in sp. */
    public TimePickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Text after each year, month and day; the hour, minute and second labels go unused. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day};
        return this;
    }

    /** The date the wheels start on. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        rangeStart = start;
        rangeEnd = end;
        return this;
    }

    public TimePickerView build() {
        final Calendar start = rangeStart != null ? rangeStart : dayOf(1900, 0, 1);
        final Calendar end = rangeEnd != null ? rangeEnd : dayOf(2100, 11, 31);
        final Calendar initial = clamp((Calendar) date.clone(), start, end);
        final int firstYear = start.get(Calendar.YEAR);
        final int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        final WheelView yearWheel = wheel(numbers(firstYear, end.get(Calendar.YEAR), labels[0]));
        final WheelView monthWheel = wheel(numbers(1, 12, labels[1]));
        final WheelView dayWheel = wheel(null);
        yearWheel.setCurrentItem(initial.get(Calendar.YEAR) - firstYear);
        monthWheel.setCurrentItem(initial.get(Calendar.MONTH));
        final Runnable updateDays = () -> {
            int days = dayOf(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1)
                    .getActualMaximum(Calendar.DAY_OF_MONTH);
            dayWheel.setAdapter(numbers(1, days, labels[2]));
        };
        updateDays.run();
        dayWheel.setCurrentItem(initial.get(Calendar.DAY_OF_MONTH) - 1);
        yearWheel.setOnItemSelectedListener(index -> updateDays.run());
        monthWheel.setOnItemSelectedListener(index -> updateDays.run());

        // The picker is a Dialog in this stub, pinned to the bottom of the window. PickerView by
        // default lays its picker over the activity's content view and uses a dialog only when
        // asked to.
        final Dialog dialog = new Dialog(context);
        TextView cancel = button(android.R.string.cancel, cancelColor, pad);
        TextView submit = button(android.R.string.ok, submitColor, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = (Calendar) initial.clone();
            picked.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
            // In this stub, v is always the confirm button. PickerView passes the view that was
            // given to show(View), which is null after a plain show().
            listener.onTimeSelect(clamp(picked, start, end).getTime(), v);
            dialog.dismiss();
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(new TextView(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(bar);
        root.addView(wheels);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return new TimePickerView(dialog);
    }

    private WheelView wheel(ArrayWheelAdapter<String> adapter) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(cyclic);
        wheel.setTextSize(textSize);
        wheel.setAdapter(adapter);
        return wheel;
    }

    private TextView button(int text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private static ArrayWheelAdapter<String> numbers(int from, int to, String label) {
        List<String> items = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            items.add(n + (label == null ? "" : label));
        }
        return new ArrayWheelAdapter<>(items);
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private static Calendar clamp(Calendar calendar, Calendar start, Calendar end) {
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
        return calendar;
    }
}
