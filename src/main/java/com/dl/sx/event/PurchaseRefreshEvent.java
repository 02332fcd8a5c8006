package com.dl.sx.event;

/**
 * 需求列表刷新
 */
public class PurchaseRefreshEvent {
}
