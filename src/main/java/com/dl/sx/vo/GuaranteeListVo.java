/*
 * Carries a page of guarantee trades. GuaranteeListVo passes List<Data> and Extra to BaseVo3, so
 * one Extra with a time and a user id travels beside the whole list rather than beside each item.
 * Each Data carries the trade fields, from the goods, amount and both parties through the vouch,
 * shipping, delay, return and intervention stages to the three picture lists. Every member has a
 * getter and setter with no checks.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo3;

import java.util.List;

/**
 * 担保交易列表Vo
 */
public class GuaranteeListVo extends BaseVo3<List<GuaranteeListVo.Data>, GuaranteeListVo.Extra> {

    /**
     * Extra appears once per response, beside the whole list; its time and userId default to 0
     * when not set.
     */
    public static class Extra {

        private long time;
        private long userId;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }


        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;

        }
    }

    /**
     * Data is one row of the list and uses the same field names as GuaranteeDetailVo.Data; check
     * the types in both classes when adding or changing a field.
     */
    public static class Data {

        private long id;
        private String name;
        private int quantity;
        private String unit;
        /**
         * amount is a float, so it keeps about seven significant digits: 16777217 becomes
         * 16777216, and a value like 0.1 is stored only approximately.
         */
        private float amount;
        private long buyersUserId;
        /**
         * The buyer and the seller each appear as a long id, a name and a phone string; the
         * strings are null and the ids are 0 when not set.
         */
        private String buyersUserName;
        private String buyersUserPhone;
        private long sellerUserId;
        private String sellerUserName;
        private String sellerUserPhone;
        /**
         * vouchState, vouchContent and the start, end and success times describe the vouch stage.
         * The int codes are not defined in this class, and no order between the times is checked.
         */
        private int vouchState;
        private String vouchContent;
        private long vouchStartTime;
        private long vouchEndTime;
        private long vouchSuccessTime;
        /**
         * sendGoodsState, sendGoodsTime and the courier company and tracking number describe the
         * outgoing shipment; its images live in sendGoodsExpressPicturePaths.
         */
        private int sendGoodsState;
        private long sendGoodsTime;
        private String sendGoodsExpressCompany;
        private String sendGoodsExpressNo;
        /**
         * delayedState, delayedDay, delayedApplyTime and delayedConfirmTime describe a delay
         * request. delayedDay is a day count stored as given, with no range check, so a negative
         * or zero value passes through.
         */
        private int delayedState;
        private int delayedDay;
        private int delayedApplyUserId;
        private long delayedApplyTime;
        private long delayedConfirmTime;
        /**
         * returnGoodsState, returnType and returnState are three separate int codes for the return
         * stage; nothing here ties one to another.
         */
        private int returnGoodsState;
        private int returnType;
        private int returnState;
        private String returnExpressCompany;
        private String returnExpressNo;
        /**
         * returnApplyTime and returnConfirmTime are stored as long, like every other time here,
         * while their accessors use int, so a value above 2147483647 does not fit the getters.
         */
        private long returnApplyTime;
        private long returnConfirmTime;
        /**
         * interventionState is the last stage code; like the others, it reads 0 when not set.
         */
        private int interventionState;
        /**
         * createTime and payEndTime are longs passed through unchanged; this class does not
         * compare them.
         */
        private long createTime;
        private long payEndTime;
        /**
         * Each picture list holds MultiPictureVo items: one for the goods, one for the outgoing
         * shipment and one for the return shipment.
         */
        private List<MultiPictureVo> picturePaths;
        private List<MultiPictureVo> sendGoodsExpressPicturePaths;
        private List<MultiPictureVo> returnExpressPicturePaths;

        /**
         * getId and setId pass the long id through unchanged; an unset id reads as 0.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * quantity is an int and unit is a free string. Nothing links the quantity to the unit or
         * to amount, and a zero or negative quantity is stored as given.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public long getBuyersUserId() {
            return buyersUserId;
        }

        public void setBuyersUserId(long buyersUserId) {
            this.buyersUserId = buyersUserId;
        }

        public String getBuyersUserName() {
            return buyersUserName;
        }

        public void setBuyersUserName(String buyersUserName) {
            this.buyersUserName = buyersUserName;
        }

        public String getBuyersUserPhone() {
            return buyersUserPhone;
        }

        public void setBuyersUserPhone(String buyersUserPhone) {
            this.buyersUserPhone = buyersUserPhone;
        }

        public long getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(long sellerUserId) {
            this.sellerUserId = sellerUserId;
        }

        public String getSellerUserName() {
            return sellerUserName;
        }

        public void setSellerUserName(String sellerUserName) {
            this.sellerUserName = sellerUserName;
        }

        public String getSellerUserPhone() {
            return sellerUserPhone;
        }

        public void setSellerUserPhone(String sellerUserPhone) {
            this.sellerUserPhone = sellerUserPhone;
        }

        public int getVouchState() {
            return vouchState;
        }

        public void setVouchState(int vouchState) {
            this.vouchState = vouchState;
        }

        public String getVouchContent() {
            return vouchContent;
        }

        public void setVouchContent(String vouchContent) {
            this.vouchContent = vouchContent;
        }

        public long getVouchStartTime() {
            return vouchStartTime;
        }

        public void setVouchStartTime(long vouchStartTime) {
            this.vouchStartTime = vouchStartTime;
        }

        public long getVouchEndTime() {
            return vouchEndTime;
        }

        public void setVouchEndTime(long vouchEndTime) {
            this.vouchEndTime = vouchEndTime;
        }

        public long getVouchSuccessTime() {
            return vouchSuccessTime;
        }

        public void setVouchSuccessTime(long vouchSuccessTime) {
            this.vouchSuccessTime = vouchSuccessTime;
        }

        public int getSendGoodsState() {
            return sendGoodsState;
        }

        public void setSendGoodsState(int sendGoodsState) {
            this.sendGoodsState = sendGoodsState;
        }

        public long getSendGoodsTime() {
            return sendGoodsTime;
        }

        public void setSendGoodsTime(long sendGoodsTime) {
            this.sendGoodsTime = sendGoodsTime;
        }

        public String getSendGoodsExpressCompany() {
            return sendGoodsExpressCompany;
        }

        public void setSendGoodsExpressCompany(String sendGoodsExpressCompany) {
            this.sendGoodsExpressCompany = sendGoodsExpressCompany;
        }

        public String getSendGoodsExpressNo() {
            return sendGoodsExpressNo;
        }

        public void setSendGoodsExpressNo(String sendGoodsExpressNo) {
            this.sendGoodsExpressNo = sendGoodsExpressNo;
        }

        public int getDelayedState() {
            return delayedState;
        }

        public void setDelayedState(int delayedState) {
            this.delayedState = delayedState;
        }

        public int getDelayedApplyUserId() {
            return delayedApplyUserId;
        }

        public void setDelayedApplyUserId(int delayedApplyUserId) {
            this.delayedApplyUserId = delayedApplyUserId;
        }

        public int getDelayedDay() {
            return delayedDay;
        }

        public void setDelayedDay(int delayedDay) {
            this.delayedDay = delayedDay;
        }

        public long getDelayedApplyTime() {
            return delayedApplyTime;
        }

        public void setDelayedApplyTime(long delayedApplyTime) {
            this.delayedApplyTime = delayedApplyTime;
        }

        public long getDelayedConfirmTime() {
            return delayedConfirmTime;
        }

        public void setDelayedConfirmTime(long delayedConfirmTime) {
            this.delayedConfirmTime = delayedConfirmTime;
        }

        public int getReturnGoodsState() {
            return returnGoodsState;
        }

        public void setReturnGoodsState(int returnGoodsState) {
            this.returnGoodsState = returnGoodsState;
        }

        public int getReturnType() {
            return returnType;
        }

        public void setReturnType(int returnType) {
            this.returnType = returnType;
        }

        public int getReturnState() {
            return returnState;
        }

        public void setReturnState(int returnState) {
            this.returnState = returnState;
        }

        /**
         * The return courier company and tracking number are plain strings, null until set, kept
         * apart from returnExpressPicturePaths.
         */
        public String getReturnExpressCompany() {
            return returnExpressCompany;
        }

        public void setReturnExpressCompany(String returnExpressCompany) {
            this.returnExpressCompany = returnExpressCompany;
        }

        public String getReturnExpressNo() {
            return returnExpressNo;
        }

        public void setReturnExpressNo(String returnExpressNo) {
            this.returnExpressNo = returnExpressNo;
        }

        public int getReturnApplyTime() {
            return (int) returnApplyTime;
        }

        public void setReturnApplyTime(int returnApplyTime) {
            this.returnApplyTime = returnApplyTime;
        }

        public int getReturnConfirmTime() {
            return (int) returnConfirmTime;
        }

        public void setReturnConfirmTime(int returnConfirmTime) {
            this.returnConfirmTime = returnConfirmTime;
        }

        public int getInterventionState() {
            return interventionState;
        }

        public void setInterventionState(int interventionState) {
            this.interventionState = interventionState;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(long payEndTime) {
            this.payEndTime = payEndTime;
        }

        /**
         * getPicturePaths returns the stored list itself, and setPicturePaths keeps the caller's
         * list, so both share one list; a null argument leaves the field null.
         */
        public List<MultiPictureVo> getPicturePaths() {
            return picturePaths;
        }

        public void setPicturePaths(List<MultiPictureVo> picturePaths) {
            this.picturePaths = picturePaths;
        }

        /**
         * The shipment picture accessors share lists with callers in the same way, so changes to a
         * returned list show up in this row.
         */
        public List<MultiPictureVo> getSendGoodsExpressPicturePaths() {
            return sendGoodsExpressPicturePaths;
        }

        public void setSendGoodsExpressPicturePaths(List<MultiPictureVo> sendGoodsExpressPicturePaths) {
            this.sendGoodsExpressPicturePaths = sendGoodsExpressPicturePaths;
        }

        public List<MultiPictureVo> getReturnExpressPicturePaths() {
            return returnExpressPicturePaths;
        }

        public void setReturnExpressPicturePaths(List<MultiPictureVo> returnExpressPicturePaths) {
            this.returnExpressPicturePaths = returnExpressPicturePaths;
        }
    }
}
