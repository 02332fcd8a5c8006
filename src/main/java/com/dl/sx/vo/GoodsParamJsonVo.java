/*
 * One product parameter as a read-only key and value pair, marked Serializable.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 商品参数
 */
public class GoodsParamJsonVo implements Serializable {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
