/*
 * Holds a shop's product management list as a List of Data rows, one per product. Each row pairs
 * the product summary and view count with its recommendation state and the shop groups it belongs
 * to, given as ProductSort entries. Only the group list has a setter, so a caller can replace a
 * row's groups while every other field keeps the value it was given.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 店铺产品管理列表
 */
public class ProductListManageVo extends BaseVo2<List<ProductListManageVo.Data>> {
    public static class Data {
        private long id;
        private String name;
        private String coverUrl;
        private double price;
        private String unit; // 价格单位
        private int type; // 产品类型
        private int visitCount; // 浏览数
        private long createTime;
        private int adState; // 1推荐中
        /**
         * This end time is already a formatted string, unlike createTime, which is a raw long.
         */
        private String adEndTimeStr; // 推荐结束时间
        private List<ProductSort> shopProductCategories; // 所属店铺分组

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

        public int getVisitCount() {
            return visitCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getAdState() {
            return adState;
        }

        public String getAdEndTimeStr() {
            return adEndTimeStr;
        }

        public List<ProductSort> getShopProductCategories() {
            return shopProductCategories;
        }

        /**
         * The list is replaced as a whole, and the reference is stored as is, so later changes to
         * the caller's list show through this row.
         */
        public void setShopProductCategories(List<ProductSort> shopProductCategories) {
            this.shopProductCategories = shopProductCategories;
        }
    }
}
