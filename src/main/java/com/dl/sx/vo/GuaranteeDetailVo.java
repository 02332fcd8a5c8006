/*
 * Describes one guarantee trade in full. GuaranteeDetailVo passes Data and Extra as the two type
 * arguments of BaseVo3, so the wrapper carries one Data record beside one Extra. Data follows the
 * trade through stages, each stored as an int state plus long times and text: the vouch stage,
 * sending goods, a delay request, returning goods and intervention. It also holds buyer and seller
 * identity, the goods and three picture lists. Every member is a plain field with an unchecked
 * getter and setter, so nothing enforces that the stage values agree with each other.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo3;

import java.util.List;

/**
 * 担保交易详情
 */
public class GuaranteeDetailVo extends BaseVo3<GuaranteeDetailVo.Data, GuaranteeDetailVo.Extra> {

    /**
     * Extra holds a user id and a long time beside the main record; both default to 0 when not
     * set, so 0 stands for both an unset value and an explicit zero.
     */
    public static class Extra {
        private long userId;
        private long time;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }


    }

    /**
     * Data keeps each stage of the trade as a state code plus its times. The codes are ints whose
     * values are not given in this class. All longs, ints and the float read as 0, and all Strings
     * and lists read as null, until set.
     */
    public static class Data {

        private long id;
        private String name;
        private int quantity;
        private String unit;
        /**
         * amount is a float, which holds about seven significant decimal digits; for example,
         * 16777217 is stored as 16777216, and 0.1 is held only approximately.
         */
        private float amount;
        private long buyersUserId;
        private long sellerUserId;
        private int vouchState;
        /**
         * The vouch stage is described by vouchState, vouchContent and three times: start, end and
         * success. Nothing here requires the end to follow the start or the success time to lie
         * between them.
         */
        private String vouchContent;
        private long vouchStartTime;
        private long vouchEndTime;
        private long vouchSuccessTime;
        /**
         * Sending goods is tracked by sendGoodsState, sendGoodsTime and the courier company and
         * tracking number strings; the proof images are kept apart in
         * sendGoodsExpressPicturePaths.
         */
        private int sendGoodsState;
        private long sendGoodsTime;
        private String sendGoodsExpressCompany;
        private String sendGoodsExpressNo;
        /**
         * The delay request combines delayedState, a day count in delayedDay, apply and confirm
         * times, and delayedApplyUserId. delayedApplyUserId is declared at the end of the field
         * list and is a long, like the buyer and seller ids.
         */
        private int delayedState;
        private int delayedDay;
        private long delayedApplyTime;
        private long delayedConfirmTime;
        /**
         * Returning goods has two ints besides returnState, namely returnGoodsState and
         * returnType, plus the return courier, tracking number and apply and confirm times; this
         * class does not fix how they relate.
         */
        private int returnGoodsState;
        private int returnType;
        private int returnState;
        private String returnExpressCompany;
        private String returnExpressNo;
        private long returnApplyTime;
        private long returnConfirmTime;
        private int interventionState;
        private long createTime;
        /**
         * The three picture lists hold MultiPictureVo items for the goods, the outgoing shipment
         * and the return shipment, each kept as a separate list.
         */
        private List<MultiPictureVo> picturePaths;
        private List<MultiPictureVo> sendGoodsExpressPicturePaths;
        private List<MultiPictureVo> returnExpressPicturePaths;
        /**
         * payEndTime is a long time like the others; this class stores it and does not compare it
         * with createTime or any stage time.
         */
        private long payEndTime;
        /**
         * Buyer and seller names and phone numbers are held as plain strings next to the two user
         * ids; they are null when the payload leaves them out.
         */
        private String buyersUserName;
        private String buyersUserPhone;
        private String sellerUserName;
        private String sellerUserPhone;
        private long delayedApplyUserId;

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

        public long getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(long sellerUserId) {
            this.sellerUserId = sellerUserId;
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

        public long getDelayedApplyUserId() {
            return delayedApplyUserId;
        }

        public void setDelayedApplyUserId(long delayedApplyUserId) {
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

        public long getReturnApplyTime() {
            return returnApplyTime;
        }

        public void setReturnApplyTime(long returnApplyTime) {
            this.returnApplyTime = returnApplyTime;
        }

        public long getReturnConfirmTime() {
            return returnConfirmTime;
        }

        public void setReturnConfirmTime(long returnConfirmTime) {
            this.returnConfirmTime = returnConfirmTime;
        }

        public int getInterventionState() {
            return interventionState;
        }

        public void setInterventionState(int interventionState) {
            this.interventionState = interventionState;
        }

        /**
         * createTime is stored as given; like every time here, its unit and epoch are not defined
         * in this class.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * getPicturePaths returns the field reference, and setPicturePaths stores the caller's
         * list as given, so the record and the caller share one list; a null argument leaves the
         * field null.
         */
        public List<MultiPictureVo> getPicturePaths() {
            return picturePaths;
        }

        public void setPicturePaths(List<MultiPictureVo> picturePaths) {
            this.picturePaths = picturePaths;
        }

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

        public long getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(long payEndTime) {
            this.payEndTime = payEndTime;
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
    }

}
