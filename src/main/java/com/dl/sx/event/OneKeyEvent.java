package com.dl.sx.event;

/**
 * 一键开单事件
 */
public class OneKeyEvent {
}
