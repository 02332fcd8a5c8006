/*
 * Throttles taps across the whole app: all callers share one static timestamp.
 */
package com.dl.sx.util;

public class ClickUtils {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 600;

    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        boolean flag;
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        // The timestamp is updated even on a refused call, so taps steadily under 600 ms apart
        // keep being refused.
        lastClickTime = time;
        return flag;
    }

}
