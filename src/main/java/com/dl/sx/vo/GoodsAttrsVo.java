/*
 * One product specification: a name with its list of selectable values, each a GoodsValuesVo.
 */
package com.dl.sx.vo;

import java.util.List;

/**
 * 商品规格
 */
public class GoodsAttrsVo {

    private String name;

    private List<GoodsValuesVo> values;

    public String getName() {
        return name;
    }

    public List<GoodsValuesVo> getValues() {
        return values;
    }
}
