/*
 * Wraps a list of exhibits with id, name and cover URL; Data is also the element type of
 * ExpoBoothListVo.Data.productList, so changes here reach both responses.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 展品列表
 */
public class ExpoProductListVo extends BaseVo2<List<ExpoProductListVo.Data>> {

    /**
     * 一件展品
     */
    public static class Data {

        private long id;

        private String name;

        private String coverUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
