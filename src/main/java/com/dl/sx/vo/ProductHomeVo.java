/*
 * Carries the product home page as one Data object holding two separate lists, banners and
 * categories. Category is a flat record whose depth comes from level, not from nesting, so any
 * tree is built by the caller.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 产品首页: 轮播图和分类
 */
public class ProductHomeVo extends BaseVo2<ProductHomeVo.Data> {
    public static class Data {
        private List<BannerVo> banners;
        private List<Category> categories;

        public List<BannerVo> getBanners() {
            return banners;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public static class Category {
            private long id;
            private String name;
            private String pictureUrl;
            private int level; // 层级,从0开始

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * This is the only setter in the file: a caller can replace a category's name while
             * id, pictureUrl and level keep the values they were given.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
