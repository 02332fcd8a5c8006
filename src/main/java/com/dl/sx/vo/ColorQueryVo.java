/*
 * Types a color-search result list as a BaseVo2 whose payload is a list of Data, each a library
 * color with its Lab values and its difference from the queried color.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 查色结果列表
 */
public class ColorQueryVo extends BaseVo2<List<ColorQueryVo.Data>> {

    /**
     * 查色结果
     */
    public static class Data {

        private long id;

        private float l;

        private float a;

        private float b;

        private String name;

        private String textureUrl;

        private String libraryName;

        private String colorDifferenceFormula;

        /**
         * A smaller difference means a closer match, but values compare only under the same
         * colorDifferenceFormula; e.g. 0.8 ranks ahead of 1.5 when both use one formula.
         */
        private float colorDifference;

        private String paramStr;

        public long getId() {
            return id;
        }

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

        public String getLibraryName() {
            return libraryName;
        }

        public String getColorDifferenceFormula() {
            return colorDifferenceFormula;
        }

        public float getColorDifference() {
            return colorDifference;
        }

        public String getParamStr() {
            return paramStr;
        }
    }
}
