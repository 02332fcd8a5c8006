/*
 * Stand-in for the OPPO (heytap) push SDK's HeytapPushManager (com.heytap.msp.push, not served on
 * Maven Central). There is no OPPO push service here: init sets nothing up and isSupportPush
 * answers false, so the app registers no OPPO push and sends no OPPO token.
 */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush() {
        return false;
    }
}
