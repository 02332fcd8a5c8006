/*
 * Holds message counters for the BaseVo2 payload: a total plus comment, reply, notice,
 * announcement and group chat counts. Data stores and returns each int as given.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class MessageCountVo extends BaseVo2<MessageCountVo.Data> {

    public static class Data {

        /**
         * Stored, not summed: with the five other counts at 2, 1, 0, 3 and 4 the sum is 10, yet
         * this field returns only what its setter received, and 0 if it was never set.
         */
        private int totalCount;
        /**
         * Every counter is an int with no bounds check, so negative values pass through unchanged.
         */
        private int commentReadCount; //评论总数
        private int commentReplyReadCount; //评论回复总数
        private int noticeReadCount; //通知未读个数
        private int announcementReadCount; //公告未读个数
        private int imReadCount; //群聊未读数



        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getCommentReadCount() {
            return commentReadCount;
        }

        public void setCommentReadCount(int commentReadCount) {
            this.commentReadCount = commentReadCount;
        }

        public int getCommentReplyReadCount() {
            return commentReplyReadCount;
        }

        public void setCommentReplyReadCount(int commentReplyReadCount) {
            this.commentReplyReadCount = commentReplyReadCount;
        }

        public int getNoticeReadCount() {
            return noticeReadCount;
        }

        public void setNoticeReadCount(int noticeReadCount) {
            this.noticeReadCount = noticeReadCount;
        }

        public int getAnnouncementReadCount() {
            return announcementReadCount;
        }

        public void setAnnouncementReadCount(int announcementReadCount) {
            this.announcementReadCount = announcementReadCount;
        }

        public void setImReadCount(int imReadCount) {
            this.imReadCount = imReadCount;
        }

        public int getImReadCount() {
            return imReadCount;
        }

    }
}
