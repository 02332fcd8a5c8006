/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view, not served on Maven
 * Central): a dialog with a bar (取消 / 确定) over year, month and day wheels (the platform's
 * NumberPicker), limited to the builder's date range and starting on today (or the nearest day in
 * the range). 确定 hands the chosen day to the builder's listener and closes the dialog; 取消 only
 * closes it. The wheels take the content text size (Android 10 and later); the line spacing is
 * the NumberPicker's own.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;
    private final Calendar mStart;
    private final Calendar mEnd;
    private Dialog mDialog;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mStart = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1);
        mEnd = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        int padding = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", mBuilder.cancelColor, padding);
        TextView submit = barButton(context, "确定", mBuilder.submitColor, padding);
        // Only an empty space sits between the two buttons here, where the library shows the
        // builder's title text.
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(padding, 0, padding, padding);
        mYear = wheel(context, "年");
        mMonth = wheel(context, "月");
        mDay = wheel(context, "日");
        wheels.addView(mYear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Today, or the nearest day of the range.
        Calendar selected = Calendar.getInstance();
        if (selected.before(mStart)) {
            selected = (Calendar) mStart.clone();
        } else if (selected.after(mEnd)) {
            selected = (Calendar) mEnd.clone();
        }
        setRange(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        mYear.setValue(selected.get(Calendar.YEAR));
        updateMonths();
        mMonth.setValue(selected.get(Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(selected.get(Calendar.DAY_OF_MONTH));
        mYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths();
            updateDays();
        });
        mMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            if (mBuilder.isDialog) {
                window.setGravity(mBuilder.gravity);
                window.setLayout(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar chosen = new GregorianCalendar(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
            if (mBuilder.listener != null) {
                mBuilder.listener.onTimeSelect(chosen.getTime(), null);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    private TextView barButton(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        // The bar buttons take the builder's title size here, while the library sizes its cancel
        // and submit texts with its own separate size (setSubCalSize).
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.titleSize);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        return button;
    }

    private NumberPicker wheel(Context context, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(value -> value + unit);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    /** Months of the chosen year that lie in the range. */
    private void updateMonths() {
        int year = mYear.getValue();
        int min = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int max = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        setRange(mMonth, min, max);
    }

    /** Days of the chosen month that lie in the range. */
    private void updateDays() {
        int year = mYear.getValue();
        int month = mMonth.getValue();
        int min = 1;
        int max = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) + 1) {
            min = mStart.get(Calendar.DAY_OF_MONTH);
        }
        if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1) {
            max = Math.min(max, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        setRange(mDay, min, max);
    }

    /** NumberPicker keeps its value inside the new bounds itself. */
    private static void setRange(NumberPicker picker, int min, int max) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setWrapSelectorWheel(false);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
