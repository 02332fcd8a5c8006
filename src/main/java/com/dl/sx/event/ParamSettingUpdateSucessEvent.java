package com.dl.sx.event;

/**
 * 参数设置成功事件
 */
public class ParamSettingUpdateSucessEvent {
}
