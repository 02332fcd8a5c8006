package com.dl.sx.event;

/**
 * 用户信息更新（关注状态变更）
 */
public class UserUpdatedEvent {

  /**
   * Id of the user whose follow state changed.
   */
  private long userId;

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
