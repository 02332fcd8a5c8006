/*
 * Keeps a numeric text field readable when the input begins with a decimal point, by putting "0"
 * in front and moving the cursor to the end. It also mirrors the parsed value into a plus display
 * and a minus display.
 */
package com.dl.sx.colormeter.util;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.dl.sx.util.NumberUtil;

/**
 * 数值输入框的输入处理
 */
public class InputUtil {

    /**
     * 以“.”开头时在前面补“0”，光标移到末尾
     */
    public static void input(Editable s, EditText editText) {
        if (s != null && s.length() > 0 && s.toString().startsWith(".")) {
            editText.setText("0" + s);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 同 input，并把输入值同步到 +/- 两个显示，如 1.5 显示 1.5 和 -1.5；为空时两个显示不变
     */
    public static void syncInput(Editable s, EditText editText, TextView more, TextView less) {
        if (s != null && s.length() > 0) {
            float value;
            if (s.toString().startsWith(".")) {
                // ".5" is parsed as 0.5 from the prefixed text, before input rewrites the field.
                value = Float.valueOf("0" + s.toString());
                input(s, editText);
            } else {
                value = Float.valueOf(s.toString());
            }
            more.setText(NumberUtil.format(value));
            less.setText(NumberUtil.format(-value));
        }
    }
}
