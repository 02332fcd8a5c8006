/*
 * Holds the ten free-text product attributes entered the last time, as one Data object. Every
 * field is a String with a getter and no setter, so nothing in this class writes them. Weight and
 * width are text, not numbers, so no unit or range is checked here. Any field that was never set
 * stays null, so a caller that prefills a form must allow for gaps.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 上次发布产品时填写的属性,新发布时带出
 */
public class ProductLastInfoVo extends BaseVo2<ProductLastInfoVo.Data> {
    public static class Data {
        private String brand; // 品牌
        private String model; // 型号
        private String part; // 成分
        private String weight; // 克重
        private String width; // 幅宽
        private String color; // 颜色
        private String size; // 尺寸
        private String madeIn; // 产地
        private String spec; // 规格
        private String technology; // 工艺

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getPart() {
            return part;
        }

        public String getWeight() {
            return weight;
        }

        public String getWidth() {
            return width;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }

        public String getMadeIn() {
            return madeIn;
        }

        public String getSpec() {
            return spec;
        }

        public String getTechnology() {
            return technology;
        }
    }
}
