package com.dl.sx.event;

/**
 * 拼团订单删除
 */
public class GroupPurchaseOrderDeleteEvent {

  /**
   * Process states of the order lists that must reload. Stays null if the setter is never called.
   */
  private int[] types;

  public int[] getTypes() {
    return types;
  }

  public void setTypes(int[] types) {
    this.types = types;
  }
}
