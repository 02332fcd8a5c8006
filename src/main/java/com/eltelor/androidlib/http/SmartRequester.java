/*
 * Builds OkHttp POST requests from option objects and sends them, with either a JSON body or a
 * multipart form body. The asynchronous methods wrap the request in a CallExecutor run on the
 * injected ExecutorService, and it posts callbacks through the Handler, so they run on that
 * handler's thread. The Sync methods block the calling thread, return the raw body bytes, and call
 * response directly on that thread. The URL is the option's host or endpoint, or defaultHost when
 * that is null, followed by the path.
 */
package com.eltelor.androidlib.http;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SmartRequester {
    private ExecutorService executorService;
    private Handler handler;
    private String defaultHost;
    private SmartRequestHelper helper;
    private OkHttpClient client;

    public SmartRequester(String defaultHost, ExecutorService executorService, OkHttpClient client, Handler handler, SmartRequestHelper helper) {
        this.defaultHost = defaultHost;
        this.executorService = executorService;
        this.client = client;
        this.handler = handler;
        this.helper = helper;
    }

    public void postJson(SmartRequestOption option) {
        String json = helper.toJson(option.getData());
        // Plain string concatenation, so the separator between host and path must sit in one of
        // them.
        String url = option.getHost() != null ? option.getHost() + option.getPath() : defaultHost + option.getPath();
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder builder = new Request.Builder();
        Request request = builder
                .post(body)
                .url(url)
                .build();
        SmartRequestCallback callback = option.getCallback();
        CallExecutor runnable = new CallExecutor(client, request, handler, callback);
        // Returns at once; the outcome arrives later through the handler.
        executorService.execute(runnable);
    }

    public byte[] postJsonSync(SmartRequestOption option) throws IOException {
        String json = helper.toJson(option.getData());
        String url = option.getHost() != null ? option.getHost() + option.getPath() : defaultHost + option.getPath();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder builder = new Request.Builder();
        Request request = builder
                .post(body)
                .url(url)
                .build();
        // Unlike CallExecutor, this reads and returns the body for any status code. An IOException
        // propagates to the caller, and no error or complete callback fires.
        byte[] res = client.newCall(request).execute().body().bytes();
        if (option.getCallback() != null) {
            // new String decodes with the platform default charset, and the callback runs on the
            // caller's thread, not through the handler.
            option.getCallback().response(new String(res));
        }
        return res;
    }

    public void postForm(SmartRequestFormOption option) {
        String url = option.getEndpoint() != null ? option.getEndpoint() + option.getPath() : defaultHost + option.getPath();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Null data or files are simply skipped. If both add nothing, builder.build() throws
        // IllegalStateException, because a multipart body needs at least one part.
        if (option.getData() != null) {
            for (Map.Entry<String, String> e : option.getData().entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (option.getFiles() != null) {
            for (Map.Entry<String, List<File>> e : option.getFiles().entrySet()) {
                // Each file becomes its own part, using the shared key and its own file name. For
                // example, key "img" with two files adds two "img" parts.
                for (File f : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f));
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        SmartRequestCallback callback = option.getCallback();
        CallExecutor runnable = new CallExecutor(client, request, handler, callback);
        executorService.execute(runnable);
    }

    /**
     * Builds the same form body as postForm, but runs it on the calling thread.
     */
    public byte[] postFormSync(SmartRequestFormOption option) throws IOException {
        String url = option.getEndpoint() != null ? option.getEndpoint() + option.getPath() : defaultHost + option.getPath();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (option.getData() != null) {
            for (Map.Entry<String, String> e : option.getData().entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (option.getFiles() != null) {
            for (Map.Entry<String, List<File>> e : option.getFiles().entrySet()) {
                for (File f : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f));
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // Any status code is returned here, and I/O failures are thrown rather than reported
        // through error.
        byte[] res = client.newCall(request).execute().body().bytes();
        if (option.getCallback() != null) {
            option.getCallback().response(new String(res));
        }
        return res;
    }

    /**
     * Executes one request on a worker thread and posts every callback to the handler, so they
     * queue in order: response or error first, then complete.
     */
    public static class CallExecutor implements Runnable {
        private OkHttpClient client;
        private Request request;
        private Handler handler;
        private SmartRequestCallback callback;

        public CallExecutor(OkHttpClient client, Request request, Handler handler, SmartRequestCallback callback) {
            this.client = client;
            this.request = request;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void run() {
            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                // only HTTP 200 delivers a response; other codes just complete
                if (response.code() == 200) {
                    // string() reads the whole body and closes it on the worker thread, so only
                    // the immutable result is handed to the handler.
                    final String responseStr = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.response(responseStr);
                        }
                    });
                } else {
                    // Releases the connection for non-200 responses, whose body is never read.
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.error(e);
                    }
                });
            } finally {
                // Posted last, so on the handler's queue complete follows any response or error; a
                // non-200 reply produces only complete.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.complete();
                    }
                });
            }
        }
    }
}
