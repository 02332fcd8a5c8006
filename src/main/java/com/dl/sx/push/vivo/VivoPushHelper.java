package com.dl.sx.push.vivo;

import android.content.Context;

/**
 * vivo 推送的接入。这里只有 vivo 推送的替身（PushClient.isSupport 为 false，SxPushManager 不会走到这里），
 * 没有推送服务：不注册，也不上报 token。
 */
public class VivoPushHelper {

    public static void init(Context context) {
    }
}
