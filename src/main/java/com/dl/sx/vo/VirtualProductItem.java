/*
 * A purchasable virtual product such as a membership or an advert slot, with id, name,
 * description, sale price, a rights text and a list of membership rights using the
 * VipVo.Data.Rights type.
 */
package com.dl.sx.vo;

import java.util.List;

/**
 * 虚拟商品(会员、推荐位等)
 */
public class VirtualProductItem {
    private long id;
    private String name;
    private String description;
    /**
     * Float, so the price is a binary approximation; formatting it for display or combining
     * amounts can show rounding, for example 0.1f is not exactly 0.1.
     */
    private float salePrice; // 售价
    private String rightsDescription; // 权益说明
    /**
     * Reuses VipVo.Data.Rights, so these items read name and icon URL the same way the membership
     * list does.
     */
    private List<VipVo.Data.Rights> rights; // 会员权益

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public String getRightsDescription() {
        return rightsDescription;
    }

    public List<VipVo.Data.Rights> getRights() {
        return rights;
    }
}
