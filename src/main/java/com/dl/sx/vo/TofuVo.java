/*
 * Advert content submitted when buying a grid slot; it has the same three setter-only fields as
 * SupplierVo and sends a logo path rather than a URL.
 */
package com.dl.sx.vo;

/**
 * 购买宫格推荐位时提交的广告内容(dataJson)
 */
public class TofuVo {
    private String companyName;
    private String businessScope; // 主营
    private String logoPath;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
}
