/*
 * Opens the store detail screen, DetailedStoreActivity, for a user by passing that user's id as
 * the long extra "userId". The first overload drops repeated taps through the shared throttle in
 * ClickUtils. The other two skip the throttle and can add FLAG_ACTIVITY_NEW_TASK, which is needed
 * when the context is not an Activity.
 */
package com.dl.sx.util;

import android.content.Context;
import android.content.Intent;

import com.dl.sx.page.user.DetailedStoreActivity;

public class CheckStoreUtil {

    public static void skip(Context context, long userId) {
        // A call made within 600 ms of the previous throttle check starts nothing, and the check
        // still resets the shared timestamp.
        if (ClickUtils.isNotFastClick()) {
            Intent intent = new Intent(context, DetailedStoreActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    public static void skip(Context context, long userId, boolean isLaunchMode) {
        Intent intent = new Intent(context, DetailedStoreActivity.class);
        intent.putExtra("userId", userId);
        // Without this flag, the context must be an Activity for startActivity to succeed.
        if (isLaunchMode) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipNewTask(Context context, long userId) {
        Intent intent = new Intent(context, DetailedStoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

}
