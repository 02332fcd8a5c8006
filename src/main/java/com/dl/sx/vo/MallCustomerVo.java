/*
 * Response whose payload, the Data type argument of BaseVo2, carries one customer-service user ID
 * that can be read but is never set here.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 商城客服
 */
public class MallCustomerVo extends BaseVo2<MallCustomerVo.Data> {
    public static class Data {
        private long userId; // 客服用户ID

        public long getUserId() {
            return userId;
        }
    }
}
