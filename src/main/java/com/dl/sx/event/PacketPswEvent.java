package com.dl.sx.event;

/**
 * 红包支付密码保存事件
 */
public class PacketPswEvent {
}
