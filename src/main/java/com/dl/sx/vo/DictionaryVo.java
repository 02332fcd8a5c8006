/*
 * Gathers assorted lookup values into one Data payload. It holds a color device SPU id, the
 * customer service contact's id, name and phone, three tag catalogs as TagVo lists, three matching
 * lists of bound tag names, and a purchase info price. Every field is a plain property with a
 * getter and setter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class DictionaryVo extends BaseVo2<DictionaryVo.Data> {

  public static class Data {

    /**
     * Both ids are longs that stay 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private long colorDeviceSpuId;

    private long customerServiceUserId;

    private String customerServiceUserName;

    /**
     * Kept as a String, so leading zeros and a leading plus sign survive where a numeric type
     * would drop them.
     */
    private String customerServiceUserPhone;

    /**
     * The three TagVo lists pair with the three bind...Names lists below by category: role,
     * business and certificate. The bound names are plain strings with no reference to TagVo
     * objects held here, so relating a bound name to its tag is left to the caller.
     */
    private List<TagVo> roleTags;

    private List<TagVo> businessTags;

    private List<TagVo> certificateTags;

    /**
     * Any of these name lists can be null or empty. Nothing here removes duplicate names or checks
     * that a name exists in the matching TagVo list.
     */
    private List<String> bindRoleTagNames;

    private List<String> bindBusinessTagNames;

    private List<String> bindCertificateTagNames;

    /**
     * A float, so a price such as 0.1 is held as roughly 0.100000001 and sums of several prices
     * can drift in the last digits.
     */
    private float purchaseInfoPrice;

    public long getColorDeviceSpuId() {
      return colorDeviceSpuId;
    }

    public void setColorDeviceSpuId(long colorDeviceSpuId) {
      this.colorDeviceSpuId = colorDeviceSpuId;
    }

    public long getCustomerServiceUserId() {
      return customerServiceUserId;
    }

    public void setCustomerServiceUserId(long customerServiceUserId) {
      this.customerServiceUserId = customerServiceUserId;
    }

    public String getCustomerServiceUserName() {
      return customerServiceUserName;
    }

    public void setCustomerServiceUserName(String customerServiceUserName) {
      this.customerServiceUserName = customerServiceUserName;
    }

    public List<TagVo> getRoleTags() {
      return roleTags;
    }

    public void setRoleTags(List<TagVo> roleTags) {
      this.roleTags = roleTags;
    }

    public List<TagVo> getBusinessTags() {
      return businessTags;
    }

    public void setBusinessTags(List<TagVo> businessTags) {
      this.businessTags = businessTags;
    }

    public List<TagVo> getCertificateTags() {
      return certificateTags;
    }

    public void setCertificateTags(List<TagVo> certificateTags) {
      this.certificateTags = certificateTags;
    }

    public List<String> getBindRoleTagNames() {
      return bindRoleTagNames;
    }

    public void setBindRoleTagNames(List<String> bindRoleTagNames) {
      this.bindRoleTagNames = bindRoleTagNames;
    }

    public List<String> getBindBusinessTagNames() {
      return bindBusinessTagNames;
    }

    public void setBindBusinessTagNames(List<String> bindBusinessTagNames) {
      this.bindBusinessTagNames = bindBusinessTagNames;
    }

    public List<String> getBindCertificateTagNames() {
      return bindCertificateTagNames;
    }

    public void setBindCertificateTagNames(List<String> bindCertificateTagNames) {
      this.bindCertificateTagNames = bindCertificateTagNames;
    }

    public String getCustomerServiceUserPhone() {
      return customerServiceUserPhone;
    }

    public void setCustomerServiceUserPhone(String customerServiceUserPhone) {
      this.customerServiceUserPhone = customerServiceUserPhone;
    }

    public float getPurchaseInfoPrice() {
      return purchaseInfoPrice;
    }

    public void setPurchaseInfoPrice(float purchaseInfoPrice) {
      this.purchaseInfoPrice = purchaseInfoPrice;
    }
  }
}
