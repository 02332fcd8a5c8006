package com.dl.sx.event;

/**
 * 商品列表刷新
 */
public class ProductRefreshEvent {

  /**
   * Category of the saved product. It stays 0 for the plain refreshes posted without one.
   */
  private long categoryId;

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }
}
