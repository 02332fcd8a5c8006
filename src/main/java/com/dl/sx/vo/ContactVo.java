/*
 * Wraps a list of contacts in BaseVo2. Each Data is one contact and is also the element type
 * inside ContactSortVo.Data, so a change to this class changes both responses. Data implements
 * Serializable so a contact can be passed as one object.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 */
public class ContactVo extends BaseVo2<List<ContactVo.Data>> {

    /**
     * 一个联系人
     */
    public static class Data implements Serializable {

        private long id;

        private long userId;

        private String name;

        private String remarkName;

        private String avatarUrl;

        private int realAuthState;

        private String business;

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

        /**
         * The only setter, so a contact's remark name can be updated locally while every other
         * field stays as received.
         */
        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getBusiness() {
            return business;
        }
    }
}
