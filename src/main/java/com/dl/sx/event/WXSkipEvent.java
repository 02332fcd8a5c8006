package com.dl.sx.event;

/**
 * 微信跳转
 */
public class WXSkipEvent {

  /**
   * What to open: 1 store, 2 product, 3 supply, 4 purchase, 5 processing, 6 assignment, 7 dynamic.
   */
  private int type;

  /**
   * Id of the item to open.
   */
  private long id;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
