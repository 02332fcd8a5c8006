/*
 * Stand-in for umeng share's SHARE_MEDIA (com.umeng.socialize.bean, not served on Maven Central):
 * the share targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
