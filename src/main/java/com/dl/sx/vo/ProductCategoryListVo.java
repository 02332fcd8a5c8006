/*
 * Response for the product category tree: a List of top-level Data, each nesting its child
 * categories as more Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 产品分类,带下级分类
 */
public class ProductCategoryListVo extends BaseVo2<List<ProductCategoryListVo.Data>> {
    public static class Data {
        private long id;
        private long parentId;
        private String name;
        private int lv; // 层级,从0开始
        private String posterUrl;
        /**
         * The tree is recursive with no depth limit here, so a walk must stop when categoryList is
         * null or empty.
         */
        private List<Data> categoryList; // 下级分类

        public long getId() {
            return id;
        }

        public long getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public int getLv() {
            return lv;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public List<Data> getCategoryList() {
            return categoryList;
        }
    }
}
