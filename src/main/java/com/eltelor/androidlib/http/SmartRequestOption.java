/*
 * Holds the settings for one JSON POST: host and path concatenated into the URL, a data object of
 * any type handed to SmartRequestHelper.toJson, and a callback. Instances are built only through
 * Builder because the constructor is private. build snapshots the builder's fields at that moment,
 * so the builder can still be changed and reused afterwards.
 */
package com.eltelor.androidlib.http;

public class SmartRequestOption {
    /**
     * Concatenated with path as is: host "h" and path "/p" give "h/p". A null host makes the
     * requester use its default host.
     */
    private String host;
    private String path;
    /**
     * Passed to toJson untouched, so the helper decides which types it accepts.
     */
    private Object data;
    private SmartRequestCallback callback;

    private SmartRequestOption() {
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public Object getData() {
        return data;
    }

    public SmartRequestCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private String host;
        private String path;
        private Object data;
        private SmartRequestCallback callback;

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public Builder callback(SmartRequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public SmartRequestOption build() {
            SmartRequestOption smartRequestOption = new SmartRequestOption();
            smartRequestOption.host = this.host;
            smartRequestOption.path = this.path;
            smartRequestOption.data = this.data;
            smartRequestOption.callback = this.callback;
            return smartRequestOption;
        }
    }
}
