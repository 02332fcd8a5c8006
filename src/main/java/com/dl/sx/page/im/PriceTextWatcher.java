/*
 * Keeps an edited number field to at most roundNumberDigit digits before the decimal point and
 * decimalNumberDigit digits after it, which default to 6 and 2. Only afterTextChanged does any
 * work. It reads the trimmed text, finds the first dot and deletes the excess characters from the
 * Editable in place.
 */
package com.dl.sx.page.im;

import android.text.Editable;
import android.text.TextWatcher;

public class PriceTextWatcher implements TextWatcher {

    private int roundNumberDigit = 6;
    private int decimalNumberDigit = 2;


    public PriceTextWatcher() {

    }

    public PriceTextWatcher(int roundNumberDigit, int decimalNumberDigit) {
        this.roundNumberDigit = roundNumberDigit;
        this.decimalNumberDigit = decimalNumberDigit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String contents = s.toString().trim();
        int length = contents.length();
        int dotIndex = contents.indexOf(".");
        //解决.12之类的情况
        if (dotIndex == 0) {
            // A leading dot, as in ".12", clears the whole field instead of trimming it.
            s.clear();
            return;
        }
        //如果没有输入.时候的清空
        if (dotIndex < 0 && length > roundNumberDigit) {
            s.delete(roundNumberDigit, length);
            return;
        }
        //如果是1234567.1这样的情况
        if (dotIndex > roundNumberDigit) {
            // With the defaults, "1234567.1" has its dot at index 7, which is greater than 6, so
            // delete(6, 9) leaves "123456" and also drops the dot and the fraction.
            s.delete(roundNumberDigit, length);
            return;
        }
        //如果是12345.454545这样类型的
        //删除.后面第三位的字符
        if (dotIndex >= 0 && dotIndex <= roundNumberDigit) {
            //和设置的小数点位数进行匹配
            if ((length - dotIndex - 1) > decimalNumberDigit) {
                // With the defaults, "12.345" has dot 2 and length 6, so 3 digits follow the dot,
                // which is more than 2, and delete(5, 6) leaves "12.34".
                s.delete(dotIndex + decimalNumberDigit + 1, contents.length());
            }
        }
    }
}
