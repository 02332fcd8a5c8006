/*
 * Bundles recommended SupplierAdvertListVo entries with top and bottom BannerVo lists as BaseVo2's
 * Data. Each list is held by reference and stays null until its setter runs.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class PurchasePageVo2 extends BaseVo2<PurchasePageVo2.Data> {
    public static class Data {
        /**
         * Unlike SupplyPageVo2, the recommendations here form one list of a single element type
         * rather than separate grid and row lists.
         */
        private List<SupplierAdvertListVo> recommendPurchase;
        private List<BannerVo> topBannerList;
        private List<BannerVo> bottomBannerList;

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

        public List<SupplierAdvertListVo> getRecommendPurchase() {
            return recommendPurchase;
        }

        public void setRecommendPurchase(List<SupplierAdvertListVo> recommendPurchase) {
            this.recommendPurchase = recommendPurchase;
        }
    }
}
