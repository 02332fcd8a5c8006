package com.dl.sx.event;

/**
 * 测色仪设置修改
 */
public class ColorMeterSettingUpdateEvent {
}
