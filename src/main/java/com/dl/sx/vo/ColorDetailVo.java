/*
 * Types one color's detail as a BaseVo2 whose payload is a Data holding the CIELAB values,
 * texture, measurement info and the color card it belongs to.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 颜色详情
 */
public class ColorDetailVo extends BaseVo2<ColorDetailVo.Data> {

    /**
     * 颜色详情
     */
    public static class Data {

        /**
         * Lab 色值
         */
        private float l;

        /**
         * a and b are the CIELAB chroma axes, running green to red and blue to yellow; together
         * with l they fix the measured color.
         */
        private float a;

        private float b;

        private String name;

        private String textureUrl;

        private String measureDevice;

        private String measureParameter;

        /**
         * Stays null if absent. Because it reuses ColorProductListVo.Data, a card shown here has
         * exactly the fields of an entry in the card list.
         */
        private ColorProductListVo.Data colorProduct;

        public float getL() {
            return l;
        }

        public float getA() {
            return a;
        }

        public float getB() {
            return b;
        }

        public String getName() {
            return name;
        }

        public String getTextureUrl() {
            return textureUrl;
        }

        public String getMeasureDevice() {
            return measureDevice;
        }

        public String getMeasureParameter() {
            return measureParameter;
        }

        public ColorProductListVo.Data getColorProduct() {
            return colorProduct;
        }

        public static class ParamsBean {

            private String key;

            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
