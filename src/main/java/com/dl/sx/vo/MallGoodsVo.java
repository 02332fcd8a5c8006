/*
 * Response for a product list: BaseVo2 carries a List of Data, one entry per product, with id,
 * display text, sales count and two prices. Data has only getters, so no field changes after it is
 * filled.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 商城商品列表
 */
public class MallGoodsVo extends BaseVo2<List<MallGoodsVo.Data>> {
    public static class Data {
        private long id;
        private String name;
        private String coverUrl;
        /**
         * marketTags is a single String, not a list; any splitting into separate tags happens
         * outside this class.
         */
        private String marketTags; // 营销标签
        private int saleCount; // 销量
        private String description;
        private float salePrice; // 售价
        private float marketPrice; // 市场价

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getMarketTags() {
            return marketTags;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public String getDescription() {
            return description;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }
    }
}
