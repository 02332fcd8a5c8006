package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 展会报名等新建操作的统一返回; 调用方只看是否成功
 */
public class UnifiedCreateVo extends BaseVo2<Object> {
}
