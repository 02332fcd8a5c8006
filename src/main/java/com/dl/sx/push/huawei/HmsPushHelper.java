package com.dl.sx.push.huawei;

import android.content.Context;

/**
 * 华为推送的接入。这里没有华为推送服务（其 SDK 不可得）：不注册，也不上报 token，
 * 所以 SxPushManager 在华为、荣耀手机上不会收到推送。
 */
public class HmsPushHelper {

    public static void init(Context context) {
    }
}
