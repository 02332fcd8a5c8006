/*
 * Holds a flat list of areas in which each record names its parent by pid, so the hierarchy is
 * rebuilt by matching one record's pid to another record's id.
 */
package com.dl.sx.vo;

import java.util.List;

/**
 * 地区数据（assets 中一级的全部地区）
 */
public class AreaRecordVo {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    /**
     * 一个地区
     */
    public static class RECORDSBean {

        /**
         * Ids and pids are strings, so matching a pid to an id needs equals rather than ==.
         */
        private String id;

        /**
         * 上级地区的 id
         */
        private String pid;

        private String name;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
