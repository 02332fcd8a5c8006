/*
 * Pairs an uploaded file's storage path with the URL used to load it.
 */
package com.dl.sx.vo;

/**
 * 已上传的文件
 */
public class FileVo {

    /**
     * 存储中的对象路径
     */
    private String path;

    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
