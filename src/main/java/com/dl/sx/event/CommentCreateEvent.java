/*
 * Carries a module id and a master record id as plain fields, and both are zero until set.
 */
package com.dl.sx.event;

/**
 * 评论事件
 */
public class CommentCreateEvent {

  private int moduleId;

  private long masterId;

  public long getMasterId() {
    return masterId;
  }

  public void setMasterId(long masterId) {
    this.masterId = masterId;
  }

  public int getModuleId() {
    return moduleId;
  }

  public void setModuleId(int moduleId) {
    this.moduleId = moduleId;
  }
}
