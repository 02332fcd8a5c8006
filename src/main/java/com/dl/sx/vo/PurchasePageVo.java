package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 求购首页(旧接口); 页面已改用 PurchasePageVo2,不读它的数据
 */
public class PurchasePageVo extends BaseVo2<Object> {
}
