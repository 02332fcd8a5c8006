/*
 * Stand-in for appupdate's DownloadManager (com.azhon.appupdate.manager, not served on Maven
 * Central): downloads the file at the apk address over HTTP into the app's external cache under
 * the apk name, on a thread of its own, telling the configuration's OnDownloadListener on the main
 * thread (start, progress, done with the file, or error). Installs nothing.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static DownloadManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /** Icon of the download's notification; the stand-in posts no notification. */
    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (mConfiguration.isShowBgdToast()) {
            Toast.makeText(mContext, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        OnDownloadListener listener = mConfiguration.getOnDownloadListener();
        File apk = new File(mContext.getExternalCacheDir(), mApkName);
        String address = mApkUrl;
        new Thread(() -> run(address, apk, listener)).start();
    }

    private void run(String address, File apk, OnDownloadListener listener) {
        post(() -> listener.start(), listener);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            int max = connection.getContentLength();
            int progress = 0;
            int reported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress += n;
                    // Told at each whole percent (each 64 KiB when the length is unknown).
                    int step = max > 0 ? (int) (progress * 100L / max) : progress >> 16;
                    if (step != reported) {
                        reported = step;
                        int p = progress;
                        post(() -> listener.downloading(max, p), listener);
                    }
                }
            }
            post(() -> listener.done(apk), listener);
        } catch (IOException e) {
            apk.delete();
            post(() -> listener.error(e), listener);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(Runnable runnable, OnDownloadListener listener) {
        if (listener != null) {
            mHandler.post(runnable);
        }
    }
}
