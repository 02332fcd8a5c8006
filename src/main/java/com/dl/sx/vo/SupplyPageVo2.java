/*
 * Bundles two recommendation lists, one of TofuAdvertListVo items and one of TilesAdvertListVo
 * items, with top and bottom BannerVo lists as BaseVo2's Data. The four lists are independent.
 * Each setter stores the reference it receives, and each getter returns that same list, or null if
 * it was never set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class SupplyPageVo2 extends BaseVo2<SupplyPageVo2.Data> {
    public static class Data {
        /**
         * The grid list and the row list use different element types, so items cannot move between
         * them without conversion.
         */
        private List<TofuAdvertListVo> recommendSupplyGridList;
        private List<TilesAdvertListVo> recommendSupplyRowList;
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

        public List<TilesAdvertListVo> getRecommendSupplyRowList() {
            return recommendSupplyRowList;
        }

        public void setRecommendSupplyRowList(List<TilesAdvertListVo> recommendSupplyRowList) {
            this.recommendSupplyRowList = recommendSupplyRowList;
        }

        /**
         * The accessors follow a different order from the fields; the bean pairing depends only on
         * names, not on position.
         */
        public List<TofuAdvertListVo> getRecommendSupplyGridList() {
            return recommendSupplyGridList;
        }

        public void setRecommendSupplyGridList(List<TofuAdvertListVo> recommendSupplyGridList) {
            this.recommendSupplyGridList = recommendSupplyGridList;
        }
    }
}
