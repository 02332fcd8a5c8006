/*
 * Declares a BaseVo2 whose payload is a list of BannerVo items, adding no members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class BannerListVo extends BaseVo2<List<BannerVo>> {

}
