/*
 * Declares a BaseVo2 whose payload is a list of TilesAdvertListVo items, adding no members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class AdvertListVo extends BaseVo2<List<TilesAdvertListVo>> {
}
