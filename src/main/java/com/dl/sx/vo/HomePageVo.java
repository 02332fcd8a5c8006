package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 首页数据（调用方不读取 data）
 */
public class HomePageVo extends BaseVo2<Object> {
}
