/*
 * Runs HTTP GET, form or multipart POST, and whole-body downloads through one OkHttp client on a
 * cached thread pool, then hands results back through a shared static Handler. get and post number
 * each request and call the request interceptor on the caller's thread. They then build the OkHttp
 * request on a worker thread from an HttpRequestOption and finish in call, which runs it
 * synchronously on that worker. call posts the response interceptor, then the callback's response
 * or netException, then complete, to the handler. The nested Builder sets timeouts, an optional
 * proxy and both interceptors.
 */
package com.eltelor.androidlib.net;

import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * http请求的工具类
 * 使用Build进行构造对象
 * @see Builder
 */
@Deprecated
public class HttpHelper {

    /**
     * Created when the class is first loaded, so it binds to that thread's looper, and every
     * callback below runs on that thread.
     */
    private static Handler handler = new Handler();

    /**
     * Counter shared by get and post; each request takes the next value, so ids start at 1.
     */
    private int globalRequestId = 0;
    private OkHttpClient client = null;
    /**
     * The default interceptors do nothing, and Builder.build replaces them with the configured
     * ones.
     */
    private HttpRequestIntercept httpRequestIntercept = (httpRequestOption, requestId) -> false;
    private HttpResponseIntercept httpResponseIntercept = (httpRequestOption, requestId, responseBody) -> false;

    /**
     * A cached pool reuses an idle thread or starts a new one for each queued request, so
     * simultaneous requests run in parallel.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * @param client
     */
    public HttpHelper(OkHttpClient client) {
        this.client = client;
    }

    /**
     * get请求，方法参数httpRequestOption
     *
     * @param httpRequestOption
     * @param callback
     */
    public void get(HttpRequestOption httpRequestOption, HttpResponseCallback callback) {
        // The id is taken and the interceptor called before the work is queued, so the interceptor
        // sees requests on the calling thread in submission order.
        int requestId = ++globalRequestId;

        httpRequestIntercept.onHttpRequestIntercept(httpRequestOption, requestId);

        executorService.execute(() -> {
            String host = httpRequestOption.getHost();
            String route = httpRequestOption.getRoute();

            List<KeyValue> params = httpRequestOption.getParams();
            List<KeyValue> headers = httpRequestOption.getHeaders();

            // agent=android is always the first pair, so every later param is joined with &; with
            // host H, route /r and param x=1 the URL becomes H/r?agent=android&x=1.
            String url = host + route + "?agent=android";

            for (KeyValue param : params) {
                // Keys are appended as their plain text and values percent-encoded, so a null value
                // becomes the text null.
                url += "&" + param.getKey() + "=" + Uri.encode(String.valueOf(param.getValue()));
            }

            Request.Builder builder = new Request.Builder().get().url(url);

            for (KeyValue header : headers) {
                // String.valueOf turns a null header value into the text null instead of failing.
                builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
            }

            Request request = builder.build();

            call(request, requestId, url, httpRequestOption, callback);
        });
    }

    /**
     * post请求，方法参数httpRequestOption
     *
     * @param httpRequestOption
     * @param callback
     */
    public void post(HttpRequestOption httpRequestOption, HttpResponseCallback callback) {
        int requestId = ++globalRequestId;

        httpRequestIntercept.onHttpRequestIntercept(httpRequestOption, requestId);

        executorService.execute(() -> {
            String host = httpRequestOption.getHost();
            String route = httpRequestOption.getRoute();

            List<KeyValue> params = httpRequestOption.getParams();
            List<KeyValue> files = httpRequestOption.getFiles();
            List<KeyValue> headers = httpRequestOption.getHeaders();

            // POST carries its params in the body, so the URL gets neither the agent pair nor any
            // params.
            String url = host + route;


            RequestBody requestBody;

            // Without files the body is URL-encoded form data; any file entry switches the whole
            // body to multipart.
            if (files.size() == 0) {
                FormBody.Builder builder = new FormBody.Builder();
                for (KeyValue param : params) {
                    Object value = param.getValue();
                    // Params with null values are left out entirely rather than sent empty.
                    if (value == null) {
                        continue;
                    }
                    builder.add(param.getKey(), String.valueOf(value));
                }
                requestBody = builder.build();
            } else {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                for (KeyValue param : params) {
                    Object value = param.getValue();
                    if (value == null) {
                        continue;
                    }
                    builder.addFormDataPart(param.getKey(), String.valueOf(value));
                }
                for (KeyValue file : files) {
                    Object value = file.getValue();
                    if (value == null) {
                        continue;
                    }
                    // An entry is uploaded only if its value is a File; other entries are skipped
                    // without notice.
                    if (! (value instanceof File)) {
                        continue;
                    }

                    String key = file.getKey();
                    File fileValue = (File) value;
                    // Every file is sent as application/octet-stream under its own file name,
                    // whatever its real type.
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileValue);
                    builder.addFormDataPart(key, fileValue.getName(), body);
                }
                requestBody = builder.build();
            }

            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(requestBody);
            for (KeyValue header : headers) {
                builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
            }
            Request request = builder.build();

            call(request, requestId, url, httpRequestOption, callback);
        });
    }

    /**
     * 下载文件
     *
     * @param httpRequestOption
     * @param callback
     */
    public void download(HttpRequestOption httpRequestOption, HttpDownloadCallback callback) {
        executorService.execute(() -> {
            // The route alone serves as the full URL, and host, params, headers and both
            // interceptors play no part in downloads.
            String url = httpRequestOption.getRoute();
            Request request = new Request.Builder().get().url(url).build();

            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP status " + response.code());
                }
                ResponseBody body = response.body();
                // The whole body is read into memory before any callback runs, so a download costs
                // its full size in heap.
                byte[] bytes = body.bytes();
                handler.post(() -> {
                    callback.response(bytes, httpRequestOption);
                });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(() -> {
                    callback.exception(e, httpRequestOption);
                });
            } finally {
                // Posted from finally, so complete is always queued after response or exception.
                handler.post(() -> {
                    callback.complete(httpRequestOption);
                });
            }
        });
    }

    private void call(Request request, int requestId, String url, HttpRequestOption httpRequestOption, HttpResponseCallback callback) {
        Call call = client.newCall(request);
        try {
            // execute blocks this worker until the body is read, and non-2xx statuses still arrive
            // here and reach response as text.
            String responseBody = call.execute().body().string();
            handler.post(() -> {
                // The response interceptor runs in the same posted task, immediately before
                // response and complete.
                httpResponseIntercept.onHttpResponseIntercept(httpRequestOption, requestId, responseBody);
                callback.response(responseBody, httpRequestOption);
                callback.complete(httpRequestOption);
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(() -> {
                callback.netException(e, httpRequestOption);
                callback.complete(httpRequestOption);
            });
        }
    }


    public static class Builder {
        private HttpRequestIntercept httpRequestIntercept = (httpRequestOption, requestId) -> false;
        private HttpResponseIntercept httpResponseIntercept = (httpRequestOption, requestId, responseBody) -> false;

        private Proxy proxy;

        public Builder setHttpRequestIntercept(HttpRequestIntercept httpRequestIntercept) {
            this.httpRequestIntercept = httpRequestIntercept;
            return this;
        }

        public Builder setHttpResponseIntercept(HttpResponseIntercept httpResponseIntercept) {
            this.httpResponseIntercept = httpResponseIntercept;
            return this;
        }

        public Builder setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public HttpHelper build() {
            // Connect times out after 10 seconds, reads and writes after 60; with no proxy set,
            // OkHttp makes its default proxy choice.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);

            if (proxy != null) {
                builder.proxy(proxy);
            }

            OkHttpClient client = builder.build();
            HttpHelper httpHelper = new HttpHelper(client);
            // The interceptors are assigned after construction because the constructor only takes
            // the client.
            httpHelper.httpRequestIntercept = this.httpRequestIntercept;
            httpHelper.httpResponseIntercept = this.httpResponseIntercept;
            return httpHelper;
        }
    }

}
