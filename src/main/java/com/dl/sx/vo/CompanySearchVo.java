/*
 * Wraps a list of company search hits in BaseVo2. Each Data is one company with its display
 * fields, an ad flag and a preview of its products, which reuses ProductListVo.Data so those items
 * share that list's shape.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 公司搜索结果
 */
public class CompanySearchVo extends BaseVo2<List<CompanySearchVo.Data>> {

    /**
     * 一家公司（店铺）
     */
    public static class Data {

        private long id;

        private String name;

        private String photoUrl;

        /**
         * A raw int whose codes are not defined in this class.
         */
        private int realAuthState;

        private String address;

        private String business;

        /**
         * 1 为广告
         */
        private int ad;

        /**
         * Nothing here ties productCount to the size of productItems, so code showing a total
         * should read this field and not the list size.
         */
        private int productCount;

        private List<ProductListVo.Data> productItems;

        private List<String> tags;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public int getAd() {
            return ad;
        }

        public int getProductCount() {
            return productCount;
        }

        public List<ProductListVo.Data> getProductItems() {
            return productItems;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
