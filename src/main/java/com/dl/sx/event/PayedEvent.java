package com.dl.sx.event;

/**
 * 支付成功
 */
public class PayedEvent {
}
