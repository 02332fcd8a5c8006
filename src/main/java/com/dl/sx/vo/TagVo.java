/*
 * One tag, holding only its display name.
 */
package com.dl.sx.vo;

/**
 * 标签
 */
public class TagVo {
    private String name;

    public String getName() {
        return name;
    }
}
