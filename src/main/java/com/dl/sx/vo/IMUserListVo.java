/*
 * The message-page conversation list. Each Data entry has an int type and two nested slots:
 * SingleChat for a private chat and Service for a service account, each with its own id, name,
 * picture link and unread count. All fields are read-only.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 消息页的会话列表: 私聊或服务号
 */
public class IMUserListVo extends BaseVo2<List<IMUserListVo.Data>> {
    public static class Data {
        /**
         * 条目类型,决定读 singleChat 还是 service
         */
        private int type;
        /**
         * Reference fields stay null when unset, so check getSingleChat or getService for null
         * before using it.
         */
        private SingleChat singleChat;
        private Service service;

        public int getType() {
            return type;
        }

        public SingleChat getSingleChat() {
            return singleChat;
        }

        public Service getService() {
            return service;
        }

        /**
         * 私聊会话
         */
        public static class SingleChat {
            /**
             * The conversation id is separate from userId, which identifies the other party.
             */
            private long id; // 会话ID
            private long userId; // 对方用户ID
            private String userName;
            private String photoUrl;
            /**
             * A primitive int, so a missing count reads as 0, the same as no unread messages.
             */
            private int unreadMessageCount; // 未读消息数

            public long getId() {
                return id;
            }

            public long getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getUnreadMessageCount() {
                return unreadMessageCount;
            }
        }

        /**
         * 服务号
         */
        public static class Service {
            private long id;
            private String name;
            private String logoUrl;
            /**
             * A primitive int, so a missing count reads as 0, the same as none unread.
             */
            private int unreadArticleCount; // 未读文章数

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getUnreadArticleCount() {
                return unreadArticleCount;
            }
        }
    }
}
