package com.dl.sx.event;

/**
 * 拼团订单列表刷新
 */
public class GroupPurchaseOrderRefreshEvent {
}
