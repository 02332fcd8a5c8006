/*
 * One picture for the large-image viewer, mutable through setters and Serializable. It can be
 * loaded from a local path or from remote links, and it carries an info object used for the
 * viewer's open and close animation.
 */
package com.dl.sx.vo;

import com.dl.sx.page.PictureVoInfo;

import java.io.Serializable;

/**
 * 浏览大图用的一张图片: 本地文件或远程地址; 以 Serializable 在页面之间传递
 */
public class PictureVo implements Serializable {
    private String filePath; // 本地文件
    private String watermarkUrl; // 水印图
    private String remoteUrl; // 远程地址
    private String remoteUrlOrigin; // 远程原图
    /**
     * info's class lives in another package, so serializing a PictureVo works only if info is null
     * or that class is serializable too.
     */
    private PictureVoInfo info; // 缩略图在屏幕上的位置,用于进出动画

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrlOrigin() {
        return remoteUrlOrigin;
    }

    public void setRemoteUrlOrigin(String remoteUrlOrigin) {
        this.remoteUrlOrigin = remoteUrlOrigin;
    }

    public PictureVoInfo getInfo() {
        return info;
    }

    public void setInfo(PictureVoInfo info) {
        this.info = info;
    }
}
