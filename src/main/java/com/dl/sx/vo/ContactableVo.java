/*
 * Payload with one int named contactable. Because it is an int, any value can be carried, not just
 * 0 or 1.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class ContactableVo extends BaseVo2<ContactableVo.Data> {

  public static class Data {

    private int contactable;

    public int getContactable() {
      return contactable;
    }

    public void setContactable(int contactable) {
      this.contactable = contactable;
    }
  }
}
