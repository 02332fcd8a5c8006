/*
 * Binds BaseVo2 to a single ProductSort and adds no members of its own.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class ProductSortCreateVo extends BaseVo2<ProductSort> {
}
