/*
 * Holds replies as a List of Data rows, each naming its author and the user being answered.
 * masterId with moduleId ties a reply to the item being discussed. A toReplyId of 0 places the
 * reply directly under the comment, and any other value points at the reply it answers, so a
 * caller rebuilds the thread from these ids.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 回复列表
 */
public class ReplyListVo extends BaseVo2<List<ReplyListVo.Data>> {
    public static class Data {
        private long id;
        private long userId; // 回复人ID
        private String userName;
        private String userHeadUrl;
        private String content;
        private long createTime;
        private long toReplyId; // 被回复的回复ID, 0为直接回复留言
        private long toUserId; // 被回复人ID
        private String toUserName;
        /**
         * masterId is read together with moduleId, which names the module that this id belongs to.
         */
        private long masterId; // 留言对象ID
        private int moduleId; // 留言对象所在模块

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

        public long getToReplyId() {
            return toReplyId;
        }

        public long getToUserId() {
            return toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public long getMasterId() {
            return masterId;
        }

        public int getModuleId() {
            return moduleId;
        }
    }
}
