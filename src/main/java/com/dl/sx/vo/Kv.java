/*
 * A read-only name and value pair with no setters.
 */
package com.dl.sx.vo;

/**
 * 一条参数: 名称和值
 */
public class Kv {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
