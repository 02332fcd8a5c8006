/*
 * Carries a list of mixed entries. Each Data entry holds a type code and five item slots. Four
 * slots reuse the nested Data types of SupplyListVo, PurchaseListVo, ProcessingVo and
 * AssignmentVo, and the fifth holds a whole CompanyAdvertListVo.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 经营圈子，返回
 */
public class BusinessCircleVo extends BaseVo2<List<BusinessCircleVo.Data>> {

  public static class Data {

    /**
     * A bare int. Nothing in this class ties its value to which item slot is filled, so code
     * reading an entry has to check the slots for null itself.
     */
    private int type;

    private SupplyListVo.Data supplyItem;

    private PurchaseListVo.Data purchaseItem;

    private ProcessingVo.Data clothesSupplyItem;

    private AssignmentVo.Data clothesPurchaseItem;

    /**
     * Unlike the other four slots, this one holds the whole CompanyAdvertListVo type and not a
     * nested Data.
     */
    private CompanyAdvertListVo companyAdvertItem;

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public SupplyListVo.Data getSupplyItem() {
      return supplyItem;
    }

    public void setSupplyItem(SupplyListVo.Data supplyItem) {
      this.supplyItem = supplyItem;
    }

    public PurchaseListVo.Data getPurchaseItem() {
      return purchaseItem;
    }

    public void setPurchaseItem(PurchaseListVo.Data purchaseItem) {
      this.purchaseItem = purchaseItem;
    }

    public ProcessingVo.Data getClothesSupplyItem() {
      return clothesSupplyItem;
    }

    public void setClothesSupplyItem(ProcessingVo.Data clothesSupplyItem) {
      this.clothesSupplyItem = clothesSupplyItem;
    }

    public AssignmentVo.Data getClothesPurchaseItem() {
      return clothesPurchaseItem;
    }

    public void setClothesPurchaseItem(AssignmentVo.Data clothesPurchaseItem) {
      this.clothesPurchaseItem = clothesPurchaseItem;
    }

    public CompanyAdvertListVo getCompanyAdvertItem() {
      return companyAdvertItem;
    }

    public void setCompanyAdvertItem(CompanyAdvertListVo companyAdvertItem) {
      this.companyAdvertItem = companyAdvertItem;
    }
  }
}
