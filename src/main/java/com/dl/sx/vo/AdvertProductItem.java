package com.dl.sx.vo;

/**
 * 广告商品项
 */
public class AdvertProductItem {
}
