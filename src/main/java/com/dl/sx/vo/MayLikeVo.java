/*
 * Response for recommended items: BaseVo2 carries a List of Data, each with an id, name, cover,
 * price with its unit text, and an int ad flag.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 猜你喜欢
 */
public class MayLikeVo extends BaseVo2<List<MayLikeVo.Data>> {
    public static class Data {
        private long id;
        private String name;
        private String coverUrl;
        /**
         * price is a double here, unlike the float prices in the mall classes.
         */
        private double price;
        private String unit; // 价格单位
        private int ad; // 1为广告

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public int getAd() {
            return ad;
        }
    }
}
