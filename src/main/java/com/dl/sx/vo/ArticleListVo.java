/*
 * Types an article-list response as a BaseVo2 whose payload is a list of Data entries, one per
 * article.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListVo extends BaseVo2<List<ArticleListVo.Data>> {

    /**
     * 一篇文章
     */
    public static class Data {

        private long id;

        /**
         * 列表样式（无图、单图、多图、大图）
         */
        private int style;

        private String title;

        private long createTime;

        private List<String> covers;

        public long getId() {
            return id;
        }

        /**
         * Returns the raw int; nothing in this class maps its values to the four styles, so
         * whoever reads it has to branch on the number.
         */
        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<String> getCovers() {
            return covers;
        }
    }
}
