/*
 * Returns the stored fields of an exposure report as one Data object: target id and name, text,
 * picture URLs, amount and the anonymous flag.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 修改曝光时带出的原内容
 */
public class ReportDetailFormVo extends BaseVo2<ReportDetailFormVo.Data> {
    public static class Data {
        private long targetId; // 曝光对象ID
        private String targetName; // 曝光对象名称
        private String content;
        private List<String> pictureUrls;
        private float amount; // 涉及金额
        /**
         * Only 1 means anonymous; 0, the default for an unset int, and any other value count as
         * named.
         */
        private int anonymous; // 1为匿名

        public long getTargetId() {
            return targetId;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public float getAmount() {
            return amount;
        }

        public int getAnonymous() {
            return anonymous;
        }
    }
}
