/*
 * Lists announcements, each with a title, content, a creation time, a cover and target address,
 * and an Extra object. Every field has only a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 公告列表
 */
public class AnnouncementVo extends BaseVo2<List<AnnouncementVo.Data>> {

    /**
     * 一条公告
     */
    public static class Data {

        private String title;

        private String content;

        /**
         * The creation time is a long with no unit stated, and nothing here formats it.
         */
        private long createTime;

        private String coverUrl;

        private String targetUrl;

        private Extra extra;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public Extra getExtra() {
            return extra;
        }
    }
}
