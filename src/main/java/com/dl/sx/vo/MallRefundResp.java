/*
 * Refund record for one order item, holding its ID and a progress code. It is Serializable, so it
 * can be serialized inside MallOrderItem.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 订单项的退款信息
 */
public class MallRefundResp implements Serializable {
    private long id; // 退款ID
    private int processState; // 退款进度

    public long getId() {
        return id;
    }

    public int getProcessState() {
        return processState;
    }
}
