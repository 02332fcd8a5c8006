/*
 * One tab, holding only its display name.
 */
package com.dl.sx.vo;

/**
 * 一个标签页
 */
public class TabVo {
    private String name;

    public String getName() {
        return name;
    }
}
