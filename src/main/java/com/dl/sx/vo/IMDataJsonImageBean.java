/*
 * Image message payload holding one url, which can only be written through its setter.
 */
package com.dl.sx.vo;

/**
 * im云信消息 图片消息的业务数据
 */
public class IMDataJsonImageBean extends IMDataJsonBean {
    private String url; // 图片地址

    public void setUrl(String url) {
        this.url = url;
    }
}
