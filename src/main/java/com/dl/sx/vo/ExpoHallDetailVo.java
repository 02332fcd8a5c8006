/*
 * Wraps one expo hall's detail in BaseVo2, holding only a summary text and a poster URL.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 展馆详情
 */
public class ExpoHallDetailVo extends BaseVo2<ExpoHallDetailVo.Data> {

    public static class Data {

        private String summary;

        private String posterUrl;

        public String getSummary() {
            return summary;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
