/*
 * Stand-in for VideoProcessor (com.hw.videoprocessor, a video compressor not served on Maven
 * Central). There is no video codec here, so processor(context).input(uri).output(path)...process()
 * hands the video on unchanged: it copies the input to the output, telling the progress listener 1
 * (done) once the copy is written. The size and bitrate settings are taken and
 * have no effect.
 */
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public interface ProgressListener {
        /** progress: 0..1. */
        void onProgress(float progress);
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {

        private final Context mContext;
        private Uri mInput;
        private String mOutput;
        private ProgressListener mListener;

        Processor(Context context) {
            mContext = context;
        }

        public Processor input(Uri input) {
            mInput = input;
            return this;
        }

        public Processor output(String output) {
            mOutput = output;
            return this;
        }

        public Processor outHeight(int outHeight) {
            return this;
        }

        public Processor outWidth(int outWidth) {
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor progressListener(ProgressListener listener) {
            mListener = listener;
            return this;
        }

        /** Runs on the calling thread and returns when the output is written. */
        public void process() throws IOException {
            try (InputStream in = mContext.getContentResolver().openInputStream(mInput);
                 OutputStream out = new FileOutputStream(mOutput)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (mListener != null) {
                mListener.onProgress(1f);
            }
        }
    }
}
