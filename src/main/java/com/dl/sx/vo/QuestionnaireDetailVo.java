package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 问卷详情; 调用方不读它的数据
 */
public class QuestionnaireDetailVo extends BaseVo2<Object> {
}
