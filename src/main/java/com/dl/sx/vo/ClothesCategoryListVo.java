/*
 * Types the clothing-category list as a BaseVo2 whose payload is a list of Data, each entry linked
 * to a parent through parentId. setId, setName and setParentId let a caller build or relabel an
 * entry locally after parsing.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装分类列表
 */
public class ClothesCategoryListVo extends BaseVo2<List<ClothesCategoryListVo.Data>> {

    /**
     * 服装分类
     */
    public static class Data {

        private long id;

        private long parentId;

        private String name;

        private String pictureUrl;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
