/*
 * Updates a character counter such as "5/100" and colors it by state: SILENCE_COLOR when empty,
 * NORMAL_COLOR up to the limit, and BEYOND_COLOR past it.
 */
package com.dl.sx.util;

import android.widget.TextView;

public class LimitUtil {

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int BEYOND_COLOR = 0xFFFF4A00;
    private static final int SILENCE_COLOR = 0xFF999999;

    public static void onTextChanged(TextView tv, int limit, CharSequence s) {
        if (s.length() == 0) {
            tv.setTextColor(SILENCE_COLOR);
        } else if (s.length() > 0 && s.length() < limit + 1) {
            tv.setTextColor(NORMAL_COLOR);
        } else {
            tv.setTextColor(BEYOND_COLOR);
        }
        tv.setText(String.format("%d/%d", s.length(), limit));
    }

    /**
     * Same rules, but the counter is wrapped in full-width parentheses, for example "（3/10）".
     */
    public static void onTextChanged2(TextView tv, int limit, CharSequence s) {
        if (s.length() == 0) {
            tv.setTextColor(SILENCE_COLOR);
        } else if (s.length() > 0 && s.length() < limit + 1) {
            tv.setTextColor(NORMAL_COLOR);
        } else {
            tv.setTextColor(BEYOND_COLOR);
        }
        tv.setText(String.format("（%d/%d）", s.length(), limit));
    }
}
