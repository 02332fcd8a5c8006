/*
 * Binds BaseVo2 to a List of VirtualProductItem and adds no members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class VirtualProductListVo extends BaseVo2<List<VirtualProductItem>> {
}
