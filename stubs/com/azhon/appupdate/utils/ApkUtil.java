/*
 * Stand-in for appupdate's ApkUtil (com.azhon.appupdate.utils, not served on Maven Central): here
 * no package is installed, so installApk does nothing.
 */
package com.azhon.appupdate.utils;

import android.content.Context;

import java.io.File;

public class ApkUtil {

    /** Would hand apk (shared through the FileProvider of authorities) to the system's installer. */
    public static void installApk(Context context, String authorities, File apk) {
    }
}
