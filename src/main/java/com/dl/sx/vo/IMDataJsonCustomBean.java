/*
 * Business payload for a custom card message, extending IMDataJsonBean and filled through setters.
 * id and address have setters but no getters here, so this class lets them be written but not read
 * back.
 */
package com.dl.sx.vo;

/**
 * im云信消息 自定义消息(产品、供应、求购等卡片)的业务数据
 */
public class IMDataJsonCustomBean extends IMDataJsonBean {
    private long id; // 卡片对应信息的ID
    private int type; // 动态信息的类型: 1求购 2供应 3库存
    private String address; // 地区
    private String coverUrl; // 封面图
    private String content; // 内容

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
