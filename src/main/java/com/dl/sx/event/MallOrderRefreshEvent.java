package com.dl.sx.event;

/**
 * 商城订单列表刷新
 */
public class MallOrderRefreshEvent {

  /**
   * Types of the order lists that must reload.
   */
  private int[] types;

  public int[] getTypes() {
    return types;
  }

  public void setTypes(int[] types) {
    this.types = types;
  }
}
