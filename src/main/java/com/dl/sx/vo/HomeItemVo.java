/*
 * One row of the home feed, with slots for colour-card stats and items, product items and a
 * company advert. type and style are plain ints that this class does not interpret. Any slot that
 * is not set stays null, so check a slot before reading it.
 */
package com.dl.sx.vo;

import java.util.List;

/**
 * 首页信息流的一行：色卡、商品或公司
 */
public class HomeItemVo {

    private int type;

    private String name;

    private int style;

    /**
     * 为 0 时是推荐商品
     */
    private long productCategoryId;

    private ColorCardCountItemVo colorProductStatItem;

    private List<ColorCardItemVo> colorProductItems;

    private List<HomeProductItemVo> productItems;

    private HomeCompanyItemVo adUserItem;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public ColorCardCountItemVo getColorProductStatItem() {
        return colorProductStatItem;
    }

    public List<ColorCardItemVo> getColorProductItems() {
        return colorProductItems;
    }

    public List<HomeProductItemVo> getProductItems() {
        return productItems;
    }

    public HomeCompanyItemVo getAdUserItem() {
        return adUserItem;
    }
}
