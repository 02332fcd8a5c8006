/*
 * A list of group-buy offers, each a Data entry with id, name, cover, market price, sale price and
 * a sale description.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 团购列表
 */
public class GroupPurchaseListVo extends BaseVo2<List<GroupPurchaseListVo.Data>> {

    /**
     * 一个团购
     */
    public static class Data {

        private long id;

        private String name;

        private String coverUrl;

        /**
         * Both prices are stored as given and nothing here relates them; a reader that shows a
         * saving computes it, e.g. 99.0 minus 79.0 gives 20.0.
         */
        private float marketPrice;

        private float salePrice;

        private String saleDescription;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public String getSaleDescription() {
            return saleDescription;
        }
    }
}
