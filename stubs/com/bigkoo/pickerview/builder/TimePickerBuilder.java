/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder, not served
 * on Maven Central): collects the options of a date picker and builds the TimePickerView, which
 * shows year, month and day wheels and hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    public float lineSpacingMultiplier = 1.6f;
    /** Text size of the wheels, sp. */
    public int contentTextSize = 18;
    /** Text size of the title bar (cancel and submit), sp. */
    public int titleSize = 18;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int gravity = Gravity.CENTER;
    /** true: a dialog at gravity; false: a panel at the bottom of the screen. */
    public boolean isDialog;
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        this.contentTextSize = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        this.titleSize = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        this.cancelColor = textColorCancel;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /** The days that can be chosen: from startDate to endDate, both included. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
