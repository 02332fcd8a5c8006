package com.dl.sx.push.xiaomi;

import android.content.Context;

/**
 * 小米推送的接入。这里没有小米推送服务（其 SDK 不可得）：不注册，也不上报 token，
 * 所以 SxPushManager 在小米、红米手机上不会收到推送。
 */
public class MiPushHelper {

    public static void init(Context context) {
    }
}
