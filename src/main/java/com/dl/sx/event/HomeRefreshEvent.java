package com.dl.sx.event;

/**
 * 首页刷新通知
 */
public class HomeRefreshEvent {
}
