/*
 * One product line within a mall order, with its chosen specs, unit price, quantity and optional
 * refund record. It is Serializable, so an order holding a list of these can be serialized whole.
 */
package com.dl.sx.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单里的一件商品
 */
public class MallOrderItem implements Serializable {
    private long id; // 订单项ID
    private long spuId; // 商品ID
    private String name;
    private String coverPathUrl; // 封面图
    /**
     * Serializing this object also serializes attrList and returnResp, so their runtime types must
     * be serializable too; MallRefundResp is.
     */
    private List<GoodsParamJsonVo> attrList; // 所选规格
    private float amount; // 单价
    private int quantity; // 数量
    private MallRefundResp returnResp; // 退款信息,未申请退款时为空

    public long getId() {
        return id;
    }

    public long getSpuId() {
        return spuId;
    }

    public String getName() {
        return name;
    }

    public String getCoverPathUrl() {
        return coverPathUrl;
    }

    public List<GoodsParamJsonVo> getAttrList() {
        return attrList;
    }

    public float getAmount() {
        return amount;
    }

    public int getQuantity() {
        return quantity;
    }

    public MallRefundResp getReturnResp() {
        return returnResp;
    }
}
