package com.dl.sx.event;

/**
 * 进料加工订单列表刷新
 */
public class ProcessingRefreshEvent {
}
