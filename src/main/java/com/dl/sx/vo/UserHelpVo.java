/*
 * One help list entry, holding only its title.
 */
package com.dl.sx.vo;

/**
 * 帮助列表的一项
 */
public class UserHelpVo {
    private String title;

    public String getTitle() {
        return title;
    }
}
