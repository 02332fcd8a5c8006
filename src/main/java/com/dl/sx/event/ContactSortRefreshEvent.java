package com.dl.sx.event;

/**
 * 通讯录分组刷新
 */
public class ContactSortRefreshEvent {
}
