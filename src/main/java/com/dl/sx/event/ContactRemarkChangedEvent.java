package com.dl.sx.event;

/**
 * 联系人备注变更
 */
public class ContactRemarkChangedEvent {

  /**
   * Id of the contact whose remark changed.
   */
  private long id;

  /**
   * The new remark name.
   */
  private String remark;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}
