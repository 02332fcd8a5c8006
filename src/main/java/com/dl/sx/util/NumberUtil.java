/*
 * Shortens counts for display. format uses a "k" suffix from 1000 and a "w" suffix from 10000.
 * format2 switches straight to "w". The float overload drops a trailing ".0".
 */
package com.dl.sx.util;

import java.text.DecimalFormat;

public class NumberUtil {

    public static String format(int number) {
        String result;
        // Example: 999 gives "999", 1234 gives 1.234 and then "1.2k", and 12345 gives "1.2w".
        // Negative values stay raw.
        if (number < 1000) {
            result = String.valueOf(number);
        } else if (number < 10000) {
            result = String.format("%sk", new DecimalFormat("#.0").format((float) number / 1000));
        } else {
            result = String.format("%sw", new DecimalFormat("#.0").format((float) number / 10000));
        }
        return result;
    }

    public static String format2(int number) {
        String result;
        // For example, 9876 stays "9876" and 15000 gives "1.5w".
        if (number < 10000) {
            result = String.valueOf(number);
        } else {
            result = String.format("%sw", new DecimalFormat("#.0").format((float) number / 10000));
        }
        return result;
    }

    /**
     * 3.0f gives "3" and 2.5f stays "2.5". Large values use Float.toString's exponent form, such
     * as "1.0E10", which does not end in ".0" and is returned unchanged.
     */
    public static String format(float number) {
        String fractionPattern = Float.toString(number);
        int fractionIndex = fractionPattern.indexOf(".");
        return fractionPattern.endsWith(".0") ? fractionPattern.substring(0, fractionIndex) : fractionPattern;
    }

}
