package com.dl.sx.vo;

/**
 * 首页的产品推荐项; 调用方只传递它,不读字段
 */
public class ProductAdvertListVo {
}
