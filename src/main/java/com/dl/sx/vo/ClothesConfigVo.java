/*
 * Types the clothing-processing config response as a BaseVo2 whose payload holds two string lists:
 * company-scale options and supported tags.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装加工配置
 */
public class ClothesConfigVo extends BaseVo2<ClothesConfigVo.Data> {

    public static class Data {

        private List<String> companyScaleList;

        private List<String> supportTagList;

        public List<String> getCompanyScaleList() {
            return companyScaleList;
        }

        public List<String> getSupportTagList() {
            return supportTagList;
        }
    }
}
