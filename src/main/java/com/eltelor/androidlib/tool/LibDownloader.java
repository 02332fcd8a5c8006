/*
 * Downloads a URL into a file on the calling thread and reports through three replaceable
 * callbacks: progress after each chunk, then success with the file path, or error. The callbacks
 * default to no-ops, so setting them is optional.
 */
package com.eltelor.androidlib.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LibDownloader {
    private Error error = (code, message) -> {

    };

    public interface Error {
        void call(int code, String message);
    }

    private Progress progress = (downloaded, total) -> {

    };

    public interface Progress {
        void call(long downloaded, long total);
    }

    private Success success = (filePath) -> {

    };

    public interface Success {
        void call(String filePath);
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public void download(String url, String filePath) {
        HttpURLConnection urlConnection = null;
        try {
            URL urlObj = new URL(url);
            urlConnection = (HttpURLConnection) urlObj.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();

            // Only status 200 counts as success; any other code, other 2xx codes included, goes to
            // error with code -1 and the status message.
            if (urlConnection.getResponseCode() == 200) {
                // getContentLength gives -1 when the server sends no length, so progress totals
                // can be -1.
                long fileTotal = urlConnection.getContentLength();
                long fileDownloaded = 0;

                try (InputStream is = urlConnection.getInputStream();
                     FileOutputStream fos = new FileOutputStream(new File(filePath), true)) {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fileDownloaded += len;
                        // Called once per read of up to 1024 bytes; a 2500-byte body could give
                        // totals 1024, 2048, 2500.
                        progress.call(fileDownloaded, fileTotal);
                    }
                }
                success.call(filePath);
            } else {
                error.call(-1, urlConnection.getResponseMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Connect timeouts of 5 s and read timeouts of 10 s land here too, reported as -1 with
            // the exception message, which may be null.
            error.call(-1, e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
