/*
 * Wraps one url string read through getUrl; being Serializable, it can be put into a Bundle or
 * Intent extra.
 */
package com.eltelor.androidlib.picture;

import java.io.Serializable;

/**
 * 图片浏览中的一张图片，url 为网络地址或本地文件路径
 */
@Deprecated
public class LibPictureGalleryEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
