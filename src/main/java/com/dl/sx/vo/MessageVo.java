/*
 * Fixed entry on the message page that pairs an icon resource, a name, the page class to open and
 * an unread count. Every field has a setter, so an entry's unread count can be updated in place.
 */
package com.dl.sx.vo;

/**
 * 消息页固定的入口项(公告、通知、通讯录)
 */
public class MessageVo {
    private int iconId;
    private String name;
    private Class<?> cls; // 点击后打开的页面
    private int count; // 未读数

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
