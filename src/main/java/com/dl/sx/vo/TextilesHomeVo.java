/*
 * Gathers four lists as BaseVo2's Data: banners, plus entries reused from ProductListVo.Data,
 * SupplyListVo.Data and PurchaseListVo.Data. Each list is stored by reference and stays null until
 * set, so readers should expect any of them to be absent.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class TextilesHomeVo extends BaseVo2<TextilesHomeVo.Data> {
    public static class Data {
        private List<BannerVo> bannerList;
        /**
         * Reusing other classes' nested Data types ties this class to them, so changing their
         * fields changes what each list element carries.
         */
        private List<ProductListVo.Data> productList;
        private List<SupplyListVo.Data> supplyList;
        private List<PurchaseListVo.Data> purchaseList;

        public List<BannerVo> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerVo> bannerList) {
            this.bannerList = bannerList;
        }

        public List<ProductListVo.Data> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListVo.Data> productList) {
            this.productList = productList;
        }

        public List<SupplyListVo.Data> getSupplyList() {
            return supplyList;
        }

        public void setSupplyList(List<SupplyListVo.Data> supplyList) {
            this.supplyList = supplyList;
        }

        public List<PurchaseListVo.Data> getPurchaseList() {
            return purchaseList;
        }

        public void setPurchaseList(List<PurchaseListVo.Data> purchaseList) {
            this.purchaseList = purchaseList;
        }
    }
}
