package com.dl.sx.event;

/**
 * 商城数据刷新
 */
public class MallRefreshEvent {
}
