package com.dl.sx.event;

/**
 * 用户登录信息刷新
 */
public class UserRefreshEvent {
}
