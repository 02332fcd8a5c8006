package com.dl.sx.event;

/**
 * 动态刷新
 */
public class DynamicRefreshEvent {

  /**
   * Category of the released post: 1 purchase, 2 supply, 3 stock.
   */
  private int type;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
