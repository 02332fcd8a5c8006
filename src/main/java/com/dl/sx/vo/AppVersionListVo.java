package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 版本列表
 */
public class AppVersionListVo extends BaseVo2<List<AppVersionVo.Data>> {
}
