/*
 * Stand-in for umeng share's UMShareAPI (com.umeng.socialize, not served on Maven Central): the
 * share SDK's entry, to which activities pass their results. No share is ever pending here, so
 * there is nothing to hand a result to.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
