/*
 * Returns the two ids produced when a group-buy order is created: GroupPurchaseCreateVo passes
 * Data to BaseVo2, and Data holds groupBuyOrderId and appOrderId as longs, both 0 until set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 团购活动创建订单
 */
public class GroupPurchaseCreateVo extends BaseVo2<GroupPurchaseCreateVo.Data> {

    public static class Data {

        /**
         * groupBuyOrderId : 团购订单id
         * appOrderId : app订单id
         */
        private long groupBuyOrderId;
        private long appOrderId;

        public long getGroupBuyOrderId() {
            return groupBuyOrderId;
        }

        public void setGroupBuyOrderId(long groupBuyOrderId) {
            this.groupBuyOrderId = groupBuyOrderId;
        }

        public long getAppOrderId() {
            return appOrderId;
        }

        public void setAppOrderId(long appOrderId) {
            this.appOrderId = appOrderId;
        }

    }
}
