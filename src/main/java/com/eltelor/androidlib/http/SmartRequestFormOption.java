/*
 * Holds the settings for one multipart form POST: the endpoint and path that are joined into the
 * URL, string fields, files grouped by part name, and a callback. The private constructor means
 * instances come only from Builder. build copies the builder's current values, so one builder can
 * produce several options. The maps are stored by reference, not copied, so later edits to a
 * passed map show up in every option built from it.
 */
package com.eltelor.androidlib.http;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SmartRequestFormOption {
    /**
     * When null, SmartRequester uses its default host in its place and appends path directly, with
     * no separator added.
     */
    private String endpoint;
    private String path;
    private Map<String, String> data;
    /**
     * Each key is a form part name, and every file in its list becomes a separate part under that
     * name.
     */
    private Map<String, List<File>> files;
    private SmartRequestCallback callback;

    private SmartRequestFormOption() {
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Map<String, List<File>> getFiles() {
        return files;
    }

    public SmartRequestCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private String endpoint;
        private String path;
        private Map<String, String> data;
        private Map<String, List<File>> files;
        private SmartRequestCallback callback;

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder data(Map<String, String> data) {
            this.data = data;
            return this;
        }

        public Builder files(Map<String, List<File>> files) {
            this.files = files;
            return this;
        }

        public Builder callback(SmartRequestCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Unset builder values stay null; SmartRequester skips null data and files but always
         * reads endpoint and path.
         */
        public SmartRequestFormOption build() {
            SmartRequestFormOption smartRequestFormOption = new SmartRequestFormOption();
            smartRequestFormOption.endpoint = this.endpoint;
            smartRequestFormOption.path = this.path;
            smartRequestFormOption.data = this.data;
            smartRequestFormOption.files = this.files;
            smartRequestFormOption.callback = this.callback;
            return smartRequestFormOption;
        }
    }
}
