/*
 * Holds one request's description: host, route, ordered params, files and headers as KeyValue
 * lists, and a free meta map. The Builder collects entries, and build copies its references into a
 * new option. HttpHelper then reads the option on worker threads through the getters, and setHost
 * is the only mutator left after building. toString prints every part, one entry per line.
 */
package com.eltelor.androidlib.net;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求选项类
 * 使用Build模式构造
 * @see Builder
 */
@Deprecated
public class HttpRequestOption {

    private String host;
    private String route;
    private List<KeyValue> params;
    private List<KeyValue> files;
    private List<KeyValue> headers;
    /**
     * Extra data carried with the request; HttpHelper never sends it, but callbacks receive the
     * option and can read it back.
     */
    private Map<String, Object> meta;

    /**
     * 包内可见的构造方法，包外只能通过Builder进行构建
     */
    HttpRequestOption() {
    }

    public String getHost() {
        return host;
    }

    public String getRoute() {
        return route;
    }

    /**
     * get and post read the host only inside the worker task, so a change made in the request
     * interceptor still affects that request.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public List<KeyValue> getParams() {
        return params;
    }

    public List<KeyValue> getFiles() {
        return files;
    }

    public List<KeyValue> getHeaders() {
        return headers;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Host and route are joined directly, so a null host prints as null followed by the route.
        builder.append("url = ").append(host).append(route).append("\n");
        builder.append("headers:").append("\n");
        for (KeyValue keyValue : headers) {
            builder.append("    ").append(keyValue.getKey())
                    .append(" = ")
                    .append(keyValue.getValue())
                    .append("\n");
        }
        builder.append("params:").append("\n");
        for (KeyValue keyValue : params) {
            builder.append("    ").append(keyValue.getKey())
                    .append(" = ")
                    .append(keyValue.getValue())
                    .append("\n");
        }
        builder.append("files:").append("\n");
        for (KeyValue keyValue : files) {
            builder.append("    ").append(keyValue.getKey())
                    .append(" = ")
                    .append(keyValue.getValue())
                    .append("\n");
        }
        builder.append("meta:").append("\n");
        for (Map.Entry<String, Object> entry : meta.entrySet()) {
            builder.append("    ").append(entry.getKey())
                    .append(" = ")
                    .append(entry.getValue())
                    .append("\n");
        }
        return builder.toString();
    }

    /**
     * 构造HttpRequestOption的Build模式
     */
    public static class Builder {
        private String host;
        private String route;

        /**
         * The lists keep insertion order and allow repeated keys, so adding the same param twice
         * sends it twice.
         */
        private List<KeyValue> params = new ArrayList<>();
        private List<KeyValue> files = new ArrayList<>();
        private List<KeyValue> headers = new ArrayList<>();
        /**
         * Unlike the lists, meta is a HashMap: a repeated key overwrites the earlier value and
         * printing order is not fixed.
         */
        private Map<String, Object> meta = new HashMap<>();

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder route(String route) {
            this.route = route;
            return this;
        }

        /**
         * 添加请求参数
         *
         * @param key
         * @param value
         * @return
         */
        public Builder param(String key, Object value) {
            KeyValue param = new KeyValue(key, value);
            params.add(param);
            return this;
        }

        /**
         * 添加上传文件
         *
         * @param key
         * @param value
         * @return
         */
        public Builder file(String key, File value) {
            // Any entry, even one with a null File, makes files non-empty and so switches post to
            // multipart, though post then skips the null one.
            KeyValue file = new KeyValue(key, value);
            files.add(file);
            return this;
        }

        /**
         * 添加头
         *
         * @param key
         * @param value
         * @return
         */
        public Builder header(String key, String value) {
            KeyValue header = new KeyValue(key, value);
            headers.add(header);
            return this;
        }

        /**
         * 添加附录数据，类型：Map<String, Object>
         * @param key
         * @param value
         * @return
         */
        public Builder meta(String key, Object value) {
            meta.put(key, value);
            return this;
        }

        /**
         * The built option shares the builder's lists and map, so entries added to this builder
         * later also appear in options it already built.
         */
        public HttpRequestOption build() {
            HttpRequestOption httpRequestOption = new HttpRequestOption();
            httpRequestOption.host = this.host;
            httpRequestOption.route = this.route;
            httpRequestOption.params = this.params;
            httpRequestOption.files = this.files;
            httpRequestOption.headers = this.headers;
            httpRequestOption.meta = this.meta;
            return httpRequestOption;
        }

    }
}
