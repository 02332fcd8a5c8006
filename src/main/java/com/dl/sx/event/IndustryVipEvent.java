package com.dl.sx.event;

/**
 * 行业VIP升级
 */
public class IndustryVipEvent {
}
