/*
 * Types the checkout-page response as a BaseVo2 whose payload holds the order subject, the amount
 * due and the payment methods on offer.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 收银台
 */
public class CheckoutVo extends BaseVo2<CheckoutVo.Data> {

    public static class Data {

        private String subject;

        private float payAmount;

        private List<PayTypesBean> payTypes;

        public String getSubject() {
            return subject;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public List<PayTypesBean> getPayTypes() {
            return payTypes;
        }

        /**
         * 一种支付方式
         */
        public static class PayTypesBean {

            /**
             * 3 为钱包支付
             */
            private int type;

            private String name;

            private String iconUrl;

            /**
             * For the wallet type 3 this can be compared with payAmount; e.g. a balance of 20
             * against a payAmount of 35 leaves the wallet 15 short.
             */
            private float balance;

            /**
             * 1 为可用
             */
            private int enabled;

            private String remark;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public float getBalance() {
                return balance;
            }

            /**
             * Only 1 means the method can be used; 0, 2 or any other value means it cannot, and
             * remark is the accompanying text.
             */
            public int getEnabled() {
                return enabled;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
