/*
 * Supplier tiles advert item whose fields sit directly on the object rather than under a dataJson
 * wrapper as in the Tofu and Supplier adverts.
 */
package com.dl.sx.vo;

/**
 * 供应商横排推荐位广告
 */
public class TilesAdvertListVo {
    private long id; // 用户ID
    private String name;
    private String business; // 主营
    private String phone;
    private String posterUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBusiness() {
        return business;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterUrl() {
        return posterUrl;
    }
}
