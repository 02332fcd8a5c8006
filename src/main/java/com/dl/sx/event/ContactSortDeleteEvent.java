package com.dl.sx.event;

/**
 * 分组成员删除刷新
 */
public class ContactSortDeleteEvent {
}
