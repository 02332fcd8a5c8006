/*
 * Carries a list of garments, each a nested Data record with id, name, price, minimum order
 * quantity, short name, picture link and favourite state. Only collectionId can change after the
 * object is built; every other field is read-only through its getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装列表
 */
public class GarmentVo extends BaseVo2<List<GarmentVo.Data>> {

    /**
     * 一件服装
     */
    public static class Data {

        private long id;

        private String name;

        private double price;

        private int startUpQuantity;

        private String shortName;

        private String titleTopPictureUrl;

        /**
         * 大于 0 表示已收藏
         */
        private long collectionId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getStartUpQuantity() {
            return startUpQuantity;
        }

        public String getShortName() {
            return shortName;
        }

        public String getTitleTopPictureUrl() {
            return titleTopPictureUrl;
        }

        /**
         * Returns the long default 0 if the value was never set, which by the rule above reads as
         * not collected.
         */
        public long getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(long collectionId) {
            this.collectionId = collectionId;
        }
    }
}
