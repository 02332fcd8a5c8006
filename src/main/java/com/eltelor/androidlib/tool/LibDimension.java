/*
 * Converts dp to pixels using the screen density and rounds to the nearest whole pixel.
 */
package com.eltelor.androidlib.tool;

import android.content.Context;

/**
 * 尺寸换算
 */
public class LibDimension {

    /**
     * dp 转 px，四舍五入取整
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp * scale + 0.5f);
    }
}
