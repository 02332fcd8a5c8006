/*
 * Wraps the list of contact groups. Each Data group carries a count and a list of ContactVo.Data
 * members, and since both Data classes implement Serializable a group can be passed through Java
 * serialization with its members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人分组列表
 */
public class ContactSortVo extends BaseVo2<List<ContactSortVo.Data>> {

    /**
     * 联系人分组
     */
    public static class Data implements Serializable {

        private long id;

        private long userId;

        private String name;

        /**
         * Kept apart from contacts, so it need not match that list's size.
         */
        private int contactCount;

        private List<ContactVo.Data> contacts;

        public long getId() {
            return id;
        }

        /**
         * Only id and name have setters, so a group can be renamed or re-identified in place
         * without touching its count or members.
         */
        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getContactCount() {
            return contactCount;
        }

        public List<ContactVo.Data> getContacts() {
            return contacts;
        }
    }
}
