/*
 * Holds product listings as a List of Data rows, each a product summary with price and unit,
 * province and city names, a view count and promotion fields. Promotion is described three ways:
 * the ad flag, recommendState with recommendPosition, and endTimeStr, which gives the remaining
 * time as text. The view count is the only field with a setter, so a caller can change it in place
 * without rebuilding the row.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 产品列表
 */
public class ProductListVo extends BaseVo2<List<ProductListVo.Data>> {
    public static class Data {
        private long id;
        private String name;
        private String coverUrl;
        private double price;
        private String unit; // 价格单位
        private int type; // 产品类型
        private String provinceName;
        private String cityName;
        private int browseCount; // 浏览数
        private int ad; // 1为广告
        private int recommendState; // 推荐状态: 0未推荐
        private String recommendPosition; // 推荐位置
        private String endTimeStr; // 推荐剩余时间

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public int getType() {
            return type;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        /**
         * This overwrites the count held by this row only. Nothing in this method reports the
         * change anywhere else.
         */
        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getAd() {
            return ad;
        }

        public int getRecommendState() {
            return recommendState;
        }

        public String getRecommendPosition() {
            return recommendPosition;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }
    }
}
