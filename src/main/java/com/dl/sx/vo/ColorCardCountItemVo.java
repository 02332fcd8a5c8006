/*
 * Holds four int counters, a total and a delta for colors and another pair for color products,
 * through getters and setters. Unlike the other classes here, it does not extend BaseVo2.
 */
package com.dl.sx.vo;

public class ColorCardCountItemVo {

  private int totalColorCount;

  /**
   * No delta field is computed from a total; each of the four counters is set on its own and,
   * being a signed int, may hold a negative value.
   */
  private int deltaColorCount;

  private int totalColorProductCount;

  private int deltaColorProductCount;

  public int getTotalColorCount() {
    return totalColorCount;
  }

  public void setTotalColorCount(int totalColorCount) {
    this.totalColorCount = totalColorCount;
  }

  public int getDeltaColorCount() {
    return deltaColorCount;
  }

  public void setDeltaColorCount(int deltaColorCount) {
    this.deltaColorCount = deltaColorCount;
  }

  public int getTotalColorProductCount() {
    return totalColorProductCount;
  }

  public void setTotalColorProductCount(int totalColorProductCount) {
    this.totalColorProductCount = totalColorProductCount;
  }

  public int getDeltaColorProductCount() {
    return deltaColorProductCount;
  }

  public void setDeltaColorProductCount(int deltaColorProductCount) {
    this.deltaColorProductCount = deltaColorProductCount;
  }
}
