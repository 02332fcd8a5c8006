/*
 * One group chat as shown in a list, with its name, logo, intro, member count and unread count. It
 * is Serializable and every field is a primitive or a String, so it serializes without needing any
 * other type.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 群聊
 */
public class ChatRoomVo implements Serializable {

    private long id;

    private String name;

    private String logoUrl;

    private String intro;

    private int userCount;

    private int unreadMessageCount;

    /**
     * 是否选中
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIntro() {
        return intro;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field that can change, and it starts false until it is set here.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
