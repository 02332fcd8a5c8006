/*
 * Declares a BaseVo2 whose payload is a list of AdvertProductItem entries, adding no members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class AdvertProductListVo extends BaseVo2<List<AdvertProductItem>> {
}
