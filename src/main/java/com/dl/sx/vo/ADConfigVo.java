/*
 * Holds a list of advertising position entries as the payload type given to BaseVo2. Each Data
 * entry is a flat set of fields, read and written through matching getters and setters. Both the
 * outer class and Data implement Serializable, so an instance can go through Java serialization
 * only if every element held in its lists is Serializable too.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

public class ADConfigVo extends BaseVo2<List<ADConfigVo.Data>> implements Serializable {

  public static class Data  implements Serializable{

    private int positionId;

    private String positionName;

    private int stock;

    /**
     * Kept as a long, so prices past the int limit of 2147483647 still fit; nothing here fixes a
     * unit or range.
     */
    private long pricePerDay;

    /**
     * Holds bare Integer values, while durationItemList below holds DurationItemVo objects; the
     * two are separate fields and nothing here keeps them the same length or in step.
     */
    private List<Integer> durationList;

    private List<DurationItemVo> durationItemList;

    private String priceDescription;

    private String remark;

    public int getPositionId() {
      return positionId;
    }

    public void setPositionId(int positionId) {
      this.positionId = positionId;
    }

    public String getPositionName() {
      return positionName;
    }

    public void setPositionName(String positionName) {
      this.positionName = positionName;
    }

    public int getStock() {
      return stock;
    }

    public void setStock(int stock) {
      this.stock = stock;
    }

    public long getPricePerDay() {
      return pricePerDay;
    }

    public void setPricePerDay(long pricePerDay) {
      this.pricePerDay = pricePerDay;
    }

    public List<Integer> getDurationList() {
      return durationList;
    }

    public void setDurationList(List<Integer> durationList) {
      this.durationList = durationList;
    }

    public List<DurationItemVo> getDurationItemList() {
      return durationItemList;
    }

    public void setDurationItemList(List<DurationItemVo> durationItemList) {
      this.durationItemList = durationItemList;
    }

    public String getPriceDescription() {
      return priceDescription;
    }

    public void setPriceDescription(String priceDescription) {
      this.priceDescription = priceDescription;
    }

    public String getRemark() {
      return remark;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }
  }

}
