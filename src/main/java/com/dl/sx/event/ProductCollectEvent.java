package com.dl.sx.event;

/**
 * 商品收藏状态变更
 */
public class ProductCollectEvent {

  /**
   * True when the product was collected, false when the collection was removed.
   */
  private boolean collected;

  private long productId;

  public boolean isCollected() {
    return collected;
  }

  public void setCollected(boolean collected) {
    this.collected = collected;
  }

  public long getProductId() {
    return productId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }
}
