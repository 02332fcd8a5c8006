/*
 * Response carrying only one order's payment state code, read through getState.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 订单详情
 */
public class OrderDetailVo extends BaseVo2<OrderDetailVo.Data> {
    public static class Data {
        private int state; // 支付状态: 0支付中

        public int getState() {
            return state;
        }
    }
}
