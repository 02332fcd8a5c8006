/*
 * Carries one Data payload through BaseVo2 with a total, a discount, a pay amount, a coupon
 * description and a count of available coupons.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class AmountCalculateVo extends BaseVo2<AmountCalculateVo.Data> {

  public static class Data {

    /**
     * The three amounts are floats, so decimal fractions such as 0.1 are held only approximately.
     * Nothing here derives payAmount from totalAmount minus discountAmount, so the three agree
     * only if whoever sets them makes them agree.
     */
    private float totalAmount;

    private String couponDescription;

    private float discountAmount;

    private float payAmount;

    private int availableCouponCount;

    public float getTotalAmount() {
      return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
      this.totalAmount = totalAmount;
    }

    public String getCouponDescription() {
      return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
      this.couponDescription = couponDescription;
    }

    public float getDiscountAmount() {
      return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
      this.discountAmount = discountAmount;
    }

    public float getPayAmount() {
      return payAmount;
    }

    public void setPayAmount(float payAmount) {
      this.payAmount = payAmount;
    }

    public int getAvailableCouponCount() {
      return availableCouponCount;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
      this.availableCouponCount = availableCouponCount;
    }
  }
}
