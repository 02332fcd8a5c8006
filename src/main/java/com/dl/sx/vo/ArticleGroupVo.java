/*
 * Types an article-group response as a BaseVo2 whose payload is a list of Data. Data declares no
 * fields of its own and only nests Articles, the shape of each article in a group.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 文章分组
 */
public class ArticleGroupVo extends BaseVo2<List<ArticleGroupVo.Data>> {

    public static class Data {

        /**
         * 分组下的一篇文章
         */
        public static class Articles {

            private long id;

            private String title;

            private List<String> covers;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getCovers() {
                return covers;
            }
        }
    }
}
