package com.dl.sx.push.oppo;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;

/**
 * OPPO 推送的接入。这里只有 OPPO 推送的替身：初始化之外没有推送服务，不注册，也不上报 token。
 */
public class OppoPushHelper {

    public static void init(Context context) {
        HeytapPushManager.init(context, true);
    }
}
