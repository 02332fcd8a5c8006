/*
 * One product tile on the home page with id, name, cover, price and unit, all read-only.
 */
package com.dl.sx.vo;

/**
 * 首页的商品
 */
public class HomeProductItemVo {

    private long id;

    private String name;

    private String coverUrl;

    /**
     * Price is a double here, unlike the float prices in the group-buy classes.
     */
    private double price;

    private String unit;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
