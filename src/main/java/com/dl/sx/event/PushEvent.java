package com.dl.sx.event;

/**
 * 推送通知跳转
 */
public class PushEvent {

  /**
   * Old-style jump: the target screen name and the id it opens, as strings.
   */
  private String target;

  private String targetId;

  /**
   * New-style jump: typeId, masterId and url are handed to UnifiedSkip.
   */
  private String typeId;

  private String masterId;

  private String url;

  public String getTarget() {
    return target;
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public String getTargetId() {
    return targetId;
  }

  public void setTargetId(String targetId) {
    this.targetId = targetId;
  }

  public String getTypeId() {
    return typeId;
  }

  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  public String getMasterId() {
    return masterId;
  }

  public void setMasterId(String masterId) {
    this.masterId = masterId;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
