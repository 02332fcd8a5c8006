/*
 * Carries a navigation target that can be serialized with whatever holds it. typeId, masterId and
 * url have setters so a target can be built in code, while targetUrl is read-only.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 跳转目标：typeId 决定跳到哪个页面，masterId 为目标的 id
 */
public class Extra implements Serializable {

    /**
     * A boxed Integer, so it can be null; unboxing a null to int throws NullPointerException,
     * while masterId defaults to 0.
     */
    private Integer typeId;

    private long masterId;

    private String url;

    private String targetUrl;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
