/*
 * The Build values are copied into constants when the class loads. packageVersion and packageCode
 * query PackageManager on each call for this app's own package. Nothing in this class writes
 * PACK_VERSION or PACK_CODE, so those fields keep their unset values until a caller assigns them.
 */
package com.eltelor.androidlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 系统与应用版本信息
 */
public class Sys {

    /**
     * 手机品牌
     */
    public static final String BRAND = Build.BRAND;

    /**
     * 手机型号
     */
    public static final String DEVICE = Build.MODEL;

    /**
     * 系统版本名，例如 10
     */
    public static final String RELEASE = Build.VERSION.RELEASE;

    /**
     * 系统 API 级别
     */
    public static final int SDK = Build.VERSION.SDK_INT;

    /**
     * 应用版本名缓存，未读取时为 null
     */
    public static String PACK_VERSION = null;

    /**
     * 应用版本号缓存，未读取时为 -1
     */
    public static int PACK_CODE = -1;

    /**
     * 读取应用版本名，失败时返回 null
     */
    public static String packageVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * 读取应用版本号，失败时返回 -1
     */
    public static int packageCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The -1 returned on failure matches PACK_CODE's unset value.
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 request only the basic package info, which includes the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught; in that case both public readers return their
            // unset values.
            e.printStackTrace();
            return null;
        }
    }
}
