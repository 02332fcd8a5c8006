/*
 * Integer codes for the contact adapter's two layout types.
 */
package com.dl.sx.page.contact;

public interface ContactConstant {
    /**
     * 新增好友
     */
    int TYPE_ADD = 0;
    /**
     * 常规列表
     */
    int TYPE_NORMAL = 1;
}
