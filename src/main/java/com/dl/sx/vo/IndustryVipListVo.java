/*
 * Describes a list of membership plans: BaseVo2 carries a List of Data, each entry pairing a plan
 * id with its duration, display label and two prices. Entries only store and return values.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class IndustryVipListVo extends BaseVo2<List<IndustryVipListVo.Data>> {
    public static class Data {
        /**
         * Stored as long because durations exceed int range: 30 days is 30×24×3600×1000 =
         * 2,592,000,000 ms, above the int maximum of 2,147,483,647.
         */
        private long duration; //毫秒值
        /**
         * Separate text, not computed from duration, so the two can be set independently.
         */
        private String displayDuration; //展示 几个月
        private float liningPrice; //原会员价格
        private float payPrice; //普通用户到手价格 电商后台定义
        private long id;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getDisplayDuration() {
            return displayDuration;
        }

        public void setDisplayDuration(String displayDuration) {
            this.displayDuration = displayDuration;
        }

        public float getLiningPrice() {
            return liningPrice;
        }

        public void setLiningPrice(float liningPrice) {
            this.liningPrice = liningPrice;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
