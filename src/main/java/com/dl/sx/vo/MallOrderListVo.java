/*
 * Response for the mall order list: BaseVo2 carries a List of Data, one per order. Each Data holds
 * the order's items as MallOrderItem, the paid amount and times, a progress code, courier details
 * and a receiver address. Only the receiver fields have setters, so the address can be edited in
 * place while everything else stays as received. Because Data is Serializable, its items and their
 * refund records go with it when it is serialized.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单列表
 */
public class MallOrderListVo extends BaseVo2<List<MallOrderListVo.Data>> {
    /**
     * 一个订单; 在页面之间以 Serializable 传递
     */
    public static class Data implements Serializable {
        private long id;
        private String name;
        /**
         * Each element is a Serializable MallOrderItem, which lets the whole order, items
         * included, pass through Java serialization.
         */
        private List<MallOrderItem> item; // 订单商品
        /**
         * payAmount is one float for the order, while each item's amount is a unit price, so the
         * two figures differ.
         */
        private float payAmount; // 实付金额
        private int processState; // 订单进度
        /**
         * The order number is held as a long rather than a String, so it is a plain number when
         * shown or compared.
         */
        private long outTradeNo; // 订单号
        private long createTime;
        private long payTime;
        private String expressCompany; // 快递公司
        private String expressNo; // 快递单号
        /**
         * The receiver fields from here down can be written back into this order object; getters
         * exist for the names and text but not for the region IDs.
         */
        private String receiverContactName;
        private String receiverContactPhone;
        private long provinceId;
        private String provinceName;
        private long cityId;
        private String cityName;
        private long districtId;
        private String districtName;
        private String receiverDetailAddress;
        private String receiverPostCode;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MallOrderItem> getItem() {
            return item;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public int getProcessState() {
            return processState;
        }

        public long getOutTradeNo() {
            return outTradeNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getReceiverContactName() {
            return receiverContactName;
        }

        public void setReceiverContactName(String receiverContactName) {
            this.receiverContactName = receiverContactName;
        }

        public String getReceiverContactPhone() {
            return receiverContactPhone;
        }

        public void setReceiverContactPhone(String receiverContactPhone) {
            this.receiverContactPhone = receiverContactPhone;
        }

        /**
         * Each region ID setter sits beside a name setter. Set both for the same region so the ID
         * and the name never describe different places.
         */
        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictId(long districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress;
        }

        public void setReceiverDetailAddress(String receiverDetailAddress) {
            this.receiverDetailAddress = receiverDetailAddress;
        }

        public void setReceiverPostCode(String receiverPostCode) {
            this.receiverPostCode = receiverPostCode;
        }
    }
}
