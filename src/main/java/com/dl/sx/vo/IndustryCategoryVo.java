/*
 * A tree of industry categories: each Data holds its own children in categoryList, so a full walk
 * recurses through the same type.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 行业分类,带下级分类
 */
public class IndustryCategoryVo extends BaseVo2<List<IndustryCategoryVo.Data>> {
    public static class Data {
        private long id;
        private String name;
        private int lv; // 层级,从0开始
        /**
         * An unset list is null, so check it before recursing; a null list and an empty list both
         * mean no children.
         */
        private List<Data> categoryList; // 下级分类

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLv() {
            return lv;
        }

        public List<Data> getCategoryList() {
            return categoryList;
        }
    }
}
