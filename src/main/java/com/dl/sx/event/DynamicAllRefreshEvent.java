package com.dl.sx.event;

/**
 * 供需动态列表刷新（所有相关页刷新）
 */
public class DynamicAllRefreshEvent {
}
