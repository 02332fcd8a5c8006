/*
 * Wraps the list of booths, each with id, company, business scope, logo and a product preview that
 * reuses ExpoProductListVo.Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 展位列表
 */
public class ExpoBoothListVo extends BaseVo2<List<ExpoBoothListVo.Data>> {

    /**
     * 一个展位
     */
    public static class Data {

        /**
         * The booth's own id; ExpoBoothDetailVo.Data has no id field, only a userId.
         */
        private long id;

        private String company;

        private String businessScope;

        private String logoUrl;

        private List<ExpoProductListVo.Data> productList;

        public long getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<ExpoProductListVo.Data> getProductList() {
            return productList;
        }
    }
}
