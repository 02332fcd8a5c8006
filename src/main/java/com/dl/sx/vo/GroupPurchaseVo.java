/*
 * Full detail of one group buy: media (cover, top pictures, video with its cover, description
 * pictures), market and sale price, minimum purchase and unit, parameters, progress targets, rule
 * text, start and end times with the server's current time, and the customer-service user. All
 * fields are read-only; countdowns and progress must be derived by the reader from the numbers
 * given.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 团购详情
 */
public class GroupPurchaseVo extends BaseVo2<GroupPurchaseVo.Data> {

    /**
     * 团购详情
     */
    public static class Data {

        private String name;

        private String coverUrl;

        private List<String> topPictureUrls;

        private String videoUrl;

        private String videoCoverUrl;

        private float marketPrice;

        private float salePrice;

        private int minSaleQuantity;

        private String unit;

        /**
         * Each parameter is a GoodsParamJsonVo key and value pair.
         */
        private List<GoodsParamJsonVo> params;

        /**
         * Targets and paid counts come in two pairs, by quantity and by order count; progress is
         * paid over target, e.g. 30 paid of a 120 target is 25%. A target of 0 has to be handled
         * before dividing.
         */
        private int targetSaleQuantity;

        private int payedSaleQuantity;

        private int targetOrderQuantity;

        private int payedOrderQuantity;

        private String rule;

        private List<String> descriptionPictureUrls;

        private long startTime;

        private long endTime;

        /**
         * Comparing endTime with systemTime, e.g. 5000 minus 2000 leaves 3000 in the same unit,
         * measures the time left without using the device clock.
         */
        private long systemTime;

        /**
         * 客服的用户 id
         */
        private long serviceUserId;

        private String serviceUserName;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public List<String> getTopPictureUrls() {
            return topPictureUrls;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public int getMinSaleQuantity() {
            return minSaleQuantity;
        }

        public String getUnit() {
            return unit;
        }

        public List<GoodsParamJsonVo> getParams() {
            return params;
        }

        public int getTargetSaleQuantity() {
            return targetSaleQuantity;
        }

        public int getPayedSaleQuantity() {
            return payedSaleQuantity;
        }

        public int getTargetOrderQuantity() {
            return targetOrderQuantity;
        }

        public int getPayedOrderQuantity() {
            return payedOrderQuantity;
        }

        public String getRule() {
            return rule;
        }

        public List<String> getDescriptionPictureUrls() {
            return descriptionPictureUrls;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public long getServiceUserId() {
            return serviceUserId;
        }

        public String getServiceUserName() {
            return serviceUserName;
        }
    }
}
