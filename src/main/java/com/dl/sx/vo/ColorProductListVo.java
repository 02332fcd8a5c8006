/*
 * Types the color-card list as a BaseVo2 whose payload is a list of Data. The same Data type is
 * reused as the card inside ColorDetailVo, so any change here also changes what that detail
 * carries.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 色卡列表
 */
public class ColorProductListVo extends BaseVo2<List<ColorProductListVo.Data>> {

    /**
     * 色卡
     */
    public static class Data {

        private long id;

        private String name;

        private String shortName;

        private int colorCount;

        private String coverBackgroundColor;

        private String coverTextColor;

        /**
         * params holds Kv entries and pictureUrls holds plain strings; both stay null when absent,
         * because nothing here supplies an empty list.
         */
        private List<Kv> params;

        private List<String> pictureUrls;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public int getColorCount() {
            return colorCount;
        }

        public String getCoverBackgroundColor() {
            return coverBackgroundColor;
        }

        public String getCoverTextColor() {
            return coverTextColor;
        }

        public List<Kv> getParams() {
            return params;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }
    }
}
