/*
 * A compact, read-only color-card entry for the home page, holding id, short name, color count and
 * composition.
 */
package com.dl.sx.vo;

/**
 * 首页的色卡
 */
public class ColorCardItemVo {

    private long id;

    private String shortName;

    private int colorCount;

    private String composition;

    public long getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public int getColorCount() {
        return colorCount;
    }

    public String getComposition() {
        return composition;
    }
}
