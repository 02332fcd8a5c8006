/*
 * Prefill data for an invoice form, taken from the last invoice filed: invoice type, the company's
 * billing details and the receiver's contact data. All fields are read-only, so editing a
 * prefilled form cannot write back into this object.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 上次开票填写的信息,新开票时带出
 */
public class InvoiceLastInfoVo extends BaseVo2<InvoiceLastInfoVo.Data> {
    public static class Data {
        /**
         * type is a plain int code; an unset value reads as 0.
         */
        private int type; // 发票类型
        private String companyName; // 单位名称
        private String taxpayerId; // 纳税人识别号
        private String openingBankName; // 开户银行
        private String openingBankAccount; // 银行账号
        private String address; // 单位地址
        private String companyPhone; // 单位电话
        /**
         * The receiver group (name, phone, email and address) is separate from the company address
         * and phone above.
         */
        private String receiverName; // 收票人
        private String receiverPhone;
        private String receiverEmail;
        private String receiverAddress;

        public int getType() {
            return type;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getTaxpayerId() {
            return taxpayerId;
        }

        public String getOpeningBankName() {
            return openingBankName;
        }

        public String getOpeningBankAccount() {
            return openingBankAccount;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }
    }
}
