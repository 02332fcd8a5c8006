package com.dl.sx.event;

/**
 * 供应列表刷新
 */
public class SupplyRefreshEvent {
}
