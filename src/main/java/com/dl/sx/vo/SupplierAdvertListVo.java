/*
 * Supplier recommendation advert as read back for display, with the advert content nested under
 * dataJson as a Supplier holding company name, main business and logo URL.
 */
package com.dl.sx.vo;

/**
 * 供应商推荐位广告
 */
public class SupplierAdvertListVo {
    private Supplier dataJson; // 广告内容

    public Supplier getDataJson() {
        return dataJson;
    }

    /**
     * 广告主填写的供应商信息
     */
    public static class Supplier {
        /**
         * Only getters are declared, so values arrive from deserialization; this side reads
         * logoUrl, while SupplierVo submits logoPath.
         */
        private String companyName;
        private String businessScope; // 主营
        private String logoUrl;

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
