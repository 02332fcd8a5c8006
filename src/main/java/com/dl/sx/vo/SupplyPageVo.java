package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 供应首页(旧接口); 页面已改用 SupplyPageVo2,不读它的数据
 */
public class SupplyPageVo extends BaseVo2<Object> {
}
