/*
 * Supplier grid advert, pairing the advertiser's user id with the content nested under dataJson;
 * the content adds a poster URL to the company, business and logo fields that SupplierAdvertListVo
 * carries.
 */
package com.dl.sx.vo;

/**
 * 供应商宫格推荐位广告
 */
public class TofuAdvertListVo {
    /**
     * The advertiser is identified at this top level, outside dataJson, and not inside the advert
     * content.
     */
    private long userId;
    private Tofu dataJson; // 广告内容

    public long getUserId() {
        return userId;
    }

    public Tofu getDataJson() {
        return dataJson;
    }

    /**
     * 广告主填写的供应商信息
     */
    public static class Tofu {
        /**
         * Read-only copy of what the advertiser submitted through TofuVo, returned with a logo URL
         * where the submission had a path.
         */
        private String companyName;
        private String businessScope; // 主营
        private String logoUrl;
        private String posterUrl;

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
