/*
 * Wraps the result of saving a product as a Data object that holds only the product's ID.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 产品新建或修改的返回
 */
public class ProductCreateVo extends BaseVo2<ProductCreateVo.Data> {
    public static class Data {
        private long id; // 产品ID

        public long getId() {
            return id;
        }
    }
}
