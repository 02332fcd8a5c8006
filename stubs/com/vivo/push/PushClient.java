/*
 * Stand-in for the vivo push SDK's PushClient (com.vivo.push, not served on Maven Central). There
 * is no vivo push service here: isSupport answers false, so the app registers no vivo push and
 * sends no vivo token.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public boolean isSupport() {
        return false;
    }
}
