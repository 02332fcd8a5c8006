/*
 * The latest group message that mentions the user: its message id plus the sender's name and
 * photo.
 */
package com.dl.sx.vo;

/**
 * 群聊里最近一条@我的消息
 */
public class ImAtVo {
    private long messageId;
    private String name; // 发送人名称
    private String photo; // 发送人头像

    public long getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
