/*
 * Holds three limits that start at 1024 * 1024 = 1,048,576 bytes and 1920 px per side. The class
 * declares getters but no setters.
 */
package com.eltelor.androidlib.picture;

import java.io.Serializable;

/**
 * 图片压缩配置：文件超过 maxFileSize 字节时按面积比例缩小，宽高再限制在 maxWidth / maxHeight 以内（0 表示不限）
 */
@Deprecated
public class LibPictureCompressConfig implements Serializable {

    private long maxFileSize = 1024 * 1024;

    private int maxWidth = 1920;

    private int maxHeight = 1920;

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
