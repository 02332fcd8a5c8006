/*
 * One company advert on the home page: id, name, main business, phone, address and two poster
 * links, all read-only.
 */
package com.dl.sx.vo;

/**
 * 首页的公司广告
 */
public class HomeCompanyItemVo {

    private long id;

    private String name;

    private String business;

    private String phone;

    private String address;

    private String posterUrl;

    /**
     * A second poster link kept apart from posterUrl; this class does not choose between them.
     */
    private String posterUrl2;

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

    public String getAddress() {
        return address;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPosterUrl2() {
        return posterUrl2;
    }
}
