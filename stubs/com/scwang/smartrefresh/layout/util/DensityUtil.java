/*
 * Stand-in for SmartRefreshLayout's DensityUtil (not served on Maven Central): converts dp to
 * pixels with the display density of the system resources.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
