package com.dl.sx.vo;

/**
 * 刷新担保列表的事件
 */
public class GuaranteeStatusRefreshEvent {
}
