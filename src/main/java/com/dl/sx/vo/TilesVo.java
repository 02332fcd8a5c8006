/*
 * Holds company details as a plain bean not tied to BaseVo2: name, business scope, poster path,
 * WeChat account and phone, all as Strings.
 */
package com.dl.sx.vo;

/**
 * No field is validated or formatted. The phone and account come back as the exact strings set,
 * and posterPath is only a stored string; nothing here loads the file it names.
 */
public class TilesVo {
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 主营业务
     */
    private String businessScope;
    /**
     * 海报图
     */
    private String posterPath;
    /**
     * 微信号
     */
    private String weChatAccount;
    /**
     * 手机
     */
    private String phone;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getWeChatAccount() {
        return weChatAccount;
    }

    public void setWeChatAccount(String weChatAccount) {
        this.weChatAccount = weChatAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
