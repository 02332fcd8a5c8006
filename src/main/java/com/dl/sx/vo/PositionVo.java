package com.dl.sx.vo;

/**
 * 推荐位; 调用方只传递它,不读字段
 */
public class PositionVo {
}
