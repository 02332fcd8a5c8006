/*
 * Binds BaseVo2 to a List of ProductSort and adds no members of its own.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class ProductSortListVo extends BaseVo2<List<ProductSort>> {

}
