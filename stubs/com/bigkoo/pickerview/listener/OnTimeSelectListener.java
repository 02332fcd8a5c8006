/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener, not
 * served on Maven Central): receives the date chosen in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the chosen day, at 00:00:00; v: the view the picker was shown for (none here: null). */
    void onTimeSelect(Date date, View v);
}
