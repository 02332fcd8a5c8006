/*
 * One WeChat group entry, holding id, name, short intro and icon URL, all read-only.
 */
package com.dl.sx.vo;

/**
 * 微信群
 */
public class WxGroupVo {
    private long id;
    private String name;
    private String intro; // 简介
    private String iconUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
