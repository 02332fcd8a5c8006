/*
 * Wraps the list of visitor duties, each an id and a name; ExpoVisitorVo.Data keeps a dutyId and
 * dutyName of the same kinds.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 观众职务列表
 */
public class ExpoVisitorDutyListVo extends BaseVo2<List<ExpoVisitorDutyListVo.Data>> {

    public static class Data {

        private long id;

        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
