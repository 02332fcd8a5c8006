package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * vo返回
 */

public class DynamicListVo2 extends BaseVo2<List<DynamicDetailVo.Data>> {

}
