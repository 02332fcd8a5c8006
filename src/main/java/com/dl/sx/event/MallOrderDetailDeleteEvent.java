/*
 * Carries the id of one mall order, which is zero until set.
 */
package com.dl.sx.event;

/**
 * 商城订单删除
 */
public class MallOrderDetailDeleteEvent {

  private long mallOrderId;

  public long getMallOrderId() {
    return mallOrderId;
  }

  public void setMallOrderId(long mallOrderId) {
    this.mallOrderId = mallOrderId;
  }
}
