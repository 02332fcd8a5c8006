package com.dl.sx.event;

/**
 * 微信授权同意（绑定微信）
 */
public class WxBindAgreedEvent {

  /**
   * Authorization code that WeChat returns for the bind request.
   */
  private String code;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
