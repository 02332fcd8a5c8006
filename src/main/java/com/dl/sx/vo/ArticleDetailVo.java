/*
 * Carries one article's detail as the single Data payload of a BaseVo2 response: a URL and a
 * wechatNumber string.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 文章详情
 */
public class ArticleDetailVo extends BaseVo2<ArticleDetailVo.Data> {

    public static class Data {

        private String url;

        private String wechatNumber;

        public String getUrl() {
            return url;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }
    }
}
