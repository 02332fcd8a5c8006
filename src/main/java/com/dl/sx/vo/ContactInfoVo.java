/*
 * Wraps one contact's profile in BaseVo2, where Data is a single object and not a list. It
 * combines the contact's own fields with the groups it belongs to, each a ContactSortVo.Data, so
 * group entries come in the same shape as the group list.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 联系人信息
 */
public class ContactInfoVo extends BaseVo2<ContactInfoVo.Data> {

    /**
     * 联系人信息
     */
    public static class Data {

        /**
         * 联系人 id，不是联系人时为 0
         */
        private long id;

        /**
         * A distinct field from id, which can be 0 per the note above, so whether this user is a
         * contact is read from id alone.
         */
        private long userId;

        private String name;

        /**
         * Kept separate from name; nothing in this class picks one over the other for display.
         */
        private String remarkName;

        private String avatarUrl;

        private String phone;

        private int realAuthState;

        private String business;

        private List<String> tagNames;

        /**
         * 所在的分组
         */
        private List<ContactSortVo.Data> groups;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getPhone() {
            return phone;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getBusiness() {
            return business;
        }

        public List<String> getTagNames() {
            return tagNames;
        }

        public List<ContactSortVo.Data> getGroups() {
            return groups;
        }
    }
}
