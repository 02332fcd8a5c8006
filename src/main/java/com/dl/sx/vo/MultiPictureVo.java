/*
 * One stored picture with its storage path and URLs for the normal, small, large and watermarked
 * sizes. It is read-only and Serializable, so it can sit inside other serializable payloads such
 * as profile data.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 多尺寸图片: 同一张图的路径和各尺寸地址
 */
public class MultiPictureVo implements Serializable {
    private String path; // 存储路径
    private String url; // 普通尺寸
    private String smallUrl; // 缩略图
    private String largeUrl; // 大图
    private String watermarkUrl; // 水印图

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }
}
