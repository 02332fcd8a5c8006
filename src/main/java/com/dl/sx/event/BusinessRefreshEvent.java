package com.dl.sx.event;

/**
 * 业务数据修改刷新
 */
public class BusinessRefreshEvent {
}
