/*
 * A chat partner recorded locally with a name, an avatar and the time it was last recorded. userId
 * has a setter but no getter in this class; the other three fields have both.
 */
package com.dl.sx.vo;

/**
 * 本地记下的单聊对象,按 timestamp 排序
 */
public class IMUser {
    private long userId;
    private String userName;
    private String avatar;
    private long timestamp; // 最近一次记下的时间(毫秒)

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
