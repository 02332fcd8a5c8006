/*
 * Splits coupons into two lists of CouponListVo.Data, available and unavailable, inside one
 * payload. Nothing here checks that a coupon appears in only one of the two lists.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class CouponSortVo extends BaseVo2<CouponSortVo.Data> {

  public static class Data {

    /**
     * Both lists hold the same element type, so moving a coupon between them needs no conversion.
     */
    private List<CouponListVo.Data> availableCoupons;

    private List<CouponListVo.Data> unavailableCoupons;

    public List<CouponListVo.Data> getAvailableCoupons() {
      return availableCoupons;
    }

    public void setAvailableCoupons(List<CouponListVo.Data> availableCoupons) {
      this.availableCoupons = availableCoupons;
    }

    public List<CouponListVo.Data> getUnavailableCoupons() {
      return unavailableCoupons;
    }

    public void setUnavailableCoupons(List<CouponListVo.Data> unavailableCoupons) {
      this.unavailableCoupons = unavailableCoupons;
    }
  }
}
