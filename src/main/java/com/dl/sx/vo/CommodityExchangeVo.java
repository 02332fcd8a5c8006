/*
 * Wraps a list of points-redeemable items in the BaseVo2 envelope, with each element a Data. Data
 * itself extends BaseVo2 with Data as its payload type, so one type serves both as a list item and
 * as the envelope of a single-item response. Every field has only a getter, so nothing in these
 * classes changes a value after it is set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 积分商品列表
 */
public class CommodityExchangeVo extends BaseVo2<List<CommodityExchangeVo.Data>> {

    /**
     * 积分商品（详情接口直接以它作为返回结构）
     */
    public static class Data extends BaseVo2<CommodityExchangeVo.Data> {

        private long id;

        private String title;

        private String content;

        private String remark;

        /**
         * Cost in points as a whole number; price is a separate double, so one item can carry both
         * a points cost and a money amount.
         */
        private int points;

        private double price;

        /**
         * A plain int with no check in this class, so nothing here keeps it from being zero or
         * negative.
         */
        private int stock;

        private int exchangeRequirement;

        private int peopleNumber;

        /**
         * The getter returns this same list object, so changes made through it alter this item.
         */
        private List<String> topPictureUrls;

        private String videoUrl;

        private String videoCoverUrl;

        private String slimPosterPathUrl;

        private long createTime;

        private int state;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }

        public int getPoints() {
            return points;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public int getExchangeRequirement() {
            return exchangeRequirement;
        }

        public int getPeopleNumber() {
            return peopleNumber;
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

        public String getSlimPosterPathUrl() {
            return slimPosterPathUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }
    }
}
