/*
 * One carousel item, a poster URL plus an Extra for the tap target; because the class is
 * Serializable, Extra must be Serializable too.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 一张轮播图
 */
public class BannerVo implements Serializable {

    private String posterUrl;

    /**
     * 点击后跳转的目标
     */
    private Extra extra;

    public String getPosterUrl() {
        return posterUrl;
    }

    public Extra getExtra() {
        return extra;
    }
}
