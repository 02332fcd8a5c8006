/*
 * Numeric keypad built in code as four rows of three keys, with white keys separated by thin gaps
 * through which the grey background shows as grid lines. Each key click goes through onKey, which
 * sends backspace to onBackspace and every digit to onType. The blank slot in the bottom-left has
 * no click handler.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：1-9、0 与退格，四行三列
 */
public class NumberPadLayout extends LinearLayout {

    public interface Listener {
        /**
         * 按下数字键
         */
        void onType(String value);

        /**
         * 按下退格键
         */
        void onBackspace();
    }

    /**
     * Read row by row through row * 3 + col, so index 9 is the bottom-left blank and index 11 is
     * backspace; the array needs exactly 12 entries for the 4 by 3 loops.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};

    private Listener listener;

    public NumberPadLayout(Context context) {
        this(context, null);
    }

    public NumberPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        // At least 1 px wide; the same gap is used as the top margin of each row and the left
        // margin of every key after the first.
        int gap = Math.max(1, (int) getResources().getDisplayMetrics().density);
        // Each row is 54dp high, converted to pixels for the current screen.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // The first row also gets this top margin, so a grey line shows above the top keys.
            lineParams.topMargin = gap;
            addView(line, lineParams);
            for (int col = 0; col < 3; col++) {
                String key = KEYS[row * 3 + col];
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText(key);
                // The empty key gets a grey fill and no click listener, so tapping it does
                // nothing.
                if (key.length() == 0) {
                    // 左下角空位
                    tv.setBackgroundColor(Color.parseColor("#F4F5F8"));
                } else {
                    tv.setBackgroundColor(Color.WHITE);
                    // The lambda captures that key's own label, so each key reports its own value.
                    tv.setOnClickListener(v -> onKey(key));
                }
                // Zero width with weight 1 gives the three keys of a row equal widths after the
                // margins.
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (col > 0) {
                    params.leftMargin = gap;
                }
                line.addView(tv, params);
            }
        }
    }

    /**
     * Taps before a listener is set are silently dropped.
     */
    private void onKey(String key) {
        if (listener == null) {
            return;
        }
        // Backspace is recognised by its symbol, so changing its label in KEYS also requires
        // changing this comparison.
        if ("⌫".equals(key)) {
            listener.onBackspace();
        } else {
            listener.onType(key);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
