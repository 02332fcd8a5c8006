package com.dl.sx.event;

/**
 * 强制退出
 */
public class ForceExitEvent {
}
