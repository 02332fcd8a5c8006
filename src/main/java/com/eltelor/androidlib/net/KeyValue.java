/*
 * Pairs a String key with an untyped value; both are assigned only in the constructor, so callers
 * must check the value's type when reading it.
 */
package com.eltelor.androidlib.net;

/**
 * 键值对：请求参数、上传文件、请求头
 */
@Deprecated
public class KeyValue {

    private String key;
    private Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
