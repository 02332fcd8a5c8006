/*
 * Wraps a list of category elements, each with a name, an image URL and an Extra holding search
 * keywords. This nested Extra is a different class from the top-level com.dl.sx.vo.Extra jump
 * target.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 分类元素列表
 */
public class ElementVo extends BaseVo2<List<ElementVo.Data>> {

    /**
     * 分类元素
     */
    public static class Data {

        private String name;

        private String imageUrl;

        private Extra extra;

        public String getName() {
            return name;
        }

        /**
         * The only setter, so an element's display name can be changed in place.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Extra getExtra() {
            return extra;
        }

        public static class Extra {

            private List<String> keywords;

            public List<String> getKeywords() {
                return keywords;
            }
        }
    }
}
