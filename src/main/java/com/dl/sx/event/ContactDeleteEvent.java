package com.dl.sx.event;

/**
 * 删除联系人
 */
public class ContactDeleteEvent {

  /**
   * Id of the deleted contact.
   */
  private long id;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
