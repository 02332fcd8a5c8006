/*
 * Bundles a list of ProductListVo.Data entries with separate top and bottom BannerVo lists as
 * BaseVo2's Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class ProductPageVo extends BaseVo2<ProductPageVo.Data> {
    public static class Data {
        /**
         * Lists are stored by reference. The setters do not copy them, so later changes to the
         * caller's list show through the getters, and each list is null until set.
         */
        private List<ProductListVo.Data> productList;
        private List<BannerVo> topBannerList;
        private List<BannerVo> bottomBannerList;

        public List<ProductListVo.Data> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListVo.Data> productList) {
            this.productList = productList;
        }

        public List<BannerVo> getTopBannerList() {
            return topBannerList;
        }

        public void setTopBannerList(List<BannerVo> topBannerList) {
            this.topBannerList = topBannerList;
        }

        public List<BannerVo> getBottomBannerList() {
            return bottomBannerList;
        }

        public void setBottomBannerList(List<BannerVo> bottomBannerList) {
            this.bottomBannerList = bottomBannerList;
        }
    }
}
