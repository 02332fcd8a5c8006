package com.dl.sx.event;

/**
 * 消息列表刷新事件
 */
public class MessageRefreshEvent {
}
