/*
 * Stand-in for appupdate's OnDownloadListener (com.azhon.appupdate.listener, not served on Maven
 * Central): told, on the main thread, how a DownloadManager download goes.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    /** The download starts. */
    void start();

    /** max: the file's length in bytes, -1 when the server does not tell it; progress: bytes so far. */
    void downloading(int max, int progress);

    /** The whole file is at apk. */
    void done(File apk);

    /** The download failed. */
    void error(Exception e);
}
