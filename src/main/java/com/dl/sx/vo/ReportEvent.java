/*
 * One progress entry of an exposure report, shared by ReportDetailVo and ReportManageDetailVo. It
 * records who added it, its type name, time and text, and pictures as two URL lists, normal and
 * large.
 */
package com.dl.sx.vo;

import java.util.List;

/**
 * 曝光的一条进展
 */
public class ReportEvent {
    private String userAvatarUrl;
    private String userName;
    private String typeName; // 进展类型名称
    private long createTime;
    private String content;
    /**
     * pictureUrls and largePictureUrls are separate lists; nothing here ties their lengths or
     * order together.
     */
    private List<String> pictureUrls;
    private List<String> largePictureUrls; // 大图

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public List<String> getLargePictureUrls() {
        return largePictureUrls;
    }
}
