/*
 * Response wrapper typing the BaseVo2 payload as a bare list of strings.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class IndustryHotSearchVo extends BaseVo2<List<String>> {
}
