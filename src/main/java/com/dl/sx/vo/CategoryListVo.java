/*
 * Types a category-list response as a BaseVo2 whose payload is a list of Data, each an id with a
 * name.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 分类列表
 */
public class CategoryListVo extends BaseVo2<List<CategoryListVo.Data>> {

    public static class Data {

        private long id;

        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
