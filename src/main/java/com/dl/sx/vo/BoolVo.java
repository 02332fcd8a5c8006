/*
 * Payload with one int flag named bool, held as an int rather than a boolean, so any int value can
 * be stored in it.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class BoolVo extends BaseVo2<BoolVo.Data> {

  public static class Data {

    private int bool;

    public int getBool() {
      return bool;
    }

    public void setBool(int bool) {
      this.bool = bool;
    }
  }
}
