/*
 * Types a comment-list response as a BaseVo2 whose payload is a list of Data, one per comment with
 * its author, text, time and reply count.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListVo2 extends BaseVo2<List<CommentListVo2.Data>> {

    /**
     * 一条评论
     */
    public static class Data {

        private long id;

        private long userId;

        private String userName;

        private String userHeadUrl;

        private String content;

        private long createTime;

        private int replyCount;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getReplyCount() {
            return replyCount;
        }

        /**
         * Replaces replyCount outright, so after a reply is posted pass getReplyCount() + 1; this
         * is the only field in Data that can be written.
         */
        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }
    }
}
