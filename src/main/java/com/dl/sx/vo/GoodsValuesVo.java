/*
 * One selectable spec value: an id and a display name, both read-only.
 */
package com.dl.sx.vo;

/**
 * 规格值
 */
public class GoodsValuesVo {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
