package com.dl.sx.vo;

/**
 * 推荐时长
 */
public class DurationVo {
}
