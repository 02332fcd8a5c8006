/*
 * A list of past industry-resource exports. Each entry records the condition, industry, screen,
 * address and range strings used, and when the export was created. All fields are read-only.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 行业资源导出记录
 */
public class IndustryRecordVo extends BaseVo2<List<IndustryRecordVo.Data>> {
    public static class Data {
        private String condition; // 导出条件
        private String industry;
        private String screen;
        private String address;
        private String exportRange; // 导出范围
        /**
         * A primitive long, so an unset time reads as 0.
         */
        private long createTime;

        public String getCondition() {
            return condition;
        }

        public String getIndustry() {
            return industry;
        }

        public String getScreen() {
            return screen;
        }

        public String getAddress() {
            return address;
        }

        public String getExportRange() {
            return exportRange;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
