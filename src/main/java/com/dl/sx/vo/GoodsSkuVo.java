/*
 * One purchasable SKU with its stock, sale price and the spec values that make it up; Serializable
 * and read-only.
 */
package com.dl.sx.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 SKU
 */
public class GoodsSkuVo implements Serializable {

    private long id;

    /**
     * 组成该 SKU 的规格值 id
     */
    private List<Long> attrIds;

    private int stock;

    private float salePrice;

    public long getId() {
        return id;
    }

    /**
     * Entries are long ids, the same type that GoodsValuesVo.getId returns.
     */
    public List<Long> getAttrIds() {
        return attrIds;
    }

    public int getStock() {
        return stock;
    }

    public float getSalePrice() {
        return salePrice;
    }
}
