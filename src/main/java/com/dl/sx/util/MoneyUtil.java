/*
 * Formats prices with two decimals for display. Whole amounts drop their ".00", and a product
 * price of zero becomes 面议.
 */
package com.dl.sx.util;

import java.text.DecimalFormat;

public class MoneyUtil {
    private static DecimalFormat format = new DecimalFormat("0.00");

    public static String format(double money) {
        String format = MoneyUtil.format.format(money);
        // For example, 12.0 becomes "12", while 12.5 stays "12.50".
        if (format.endsWith(".00")) {
            format = format.replace(".00", "");
            return format;
        }
        return format;
    }

    public static String productFormat(double money, String su) {
        String str = format.format(money);

        // 价格为0时显示“面议”
        if (money == 0) {
            return "面议";
        }
        return str + "/" + su;
    }
}
