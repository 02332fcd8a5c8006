/*
 * Carries a list of mixed entries built like those in BusinessCircleVo: a type code plus slots of
 * the types ProcessingVo.Data, AssignmentVo.Data, SupplyListVo.Data, PurchaseListVo.Data and
 * CompanyAdvertListVo. Every field name here ends in Resp and differs from the names in
 * BusinessCircleVo. Because the names differ, the two classes do not share properties even though
 * their slots hold the same types.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 经营范围，返回
 */
public class BusinessVo extends BaseVo2<List<BusinessVo.Data>> {

  public static class Data {

    /**
     * A bare int that nothing here links to the filled slot. An entry can have any number of its
     * five slots set, including none, so readers need to check each slot for null.
     */
    private int type;

    private ProcessingVo.Data clothesSupplyItemResp;

    private AssignmentVo.Data clothesPurchaseItemResp;

    private SupplyListVo.Data publishSupplyListResp;

    private PurchaseListVo.Data publishPurchaseListResp;

    /**
     * Holds the whole CompanyAdvertListVo type, not a nested Data, unlike the other slots.
     */
    private CompanyAdvertListVo companyAdvertItemResp;

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public ProcessingVo.Data getClothesSupplyItemResp() {
      return clothesSupplyItemResp;
    }

    public void setClothesSupplyItemResp(ProcessingVo.Data clothesSupplyItemResp) {
      this.clothesSupplyItemResp = clothesSupplyItemResp;
    }

    public AssignmentVo.Data getClothesPurchaseItemResp() {
      return clothesPurchaseItemResp;
    }

    public void setClothesPurchaseItemResp(AssignmentVo.Data clothesPurchaseItemResp) {
      this.clothesPurchaseItemResp = clothesPurchaseItemResp;
    }

    public SupplyListVo.Data getPublishSupplyListResp() {
      return publishSupplyListResp;
    }

    public void setPublishSupplyListResp(SupplyListVo.Data publishSupplyListResp) {
      this.publishSupplyListResp = publishSupplyListResp;
    }

    public PurchaseListVo.Data getPublishPurchaseListResp() {
      return publishPurchaseListResp;
    }

    public void setPublishPurchaseListResp(PurchaseListVo.Data publishPurchaseListResp) {
      this.publishPurchaseListResp = publishPurchaseListResp;
    }

    public CompanyAdvertListVo getCompanyAdvertItemResp() {
      return companyAdvertItemResp;
    }

    public void setCompanyAdvertItemResp(CompanyAdvertListVo companyAdvertItemResp) {
      this.companyAdvertItemResp = companyAdvertItemResp;
    }
  }
}
