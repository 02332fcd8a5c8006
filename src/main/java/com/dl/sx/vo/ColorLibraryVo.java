/*
 * Types the color-library list as a BaseVo2 whose payload is a list of Data. Each Data is
 * Serializable and holds only a long and strings, so it serializes without needing other types.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 色库列表
 */
public class ColorLibraryVo extends BaseVo2<List<ColorLibraryVo.Data>> {

    /**
     * 色库
     */
    public static class Data implements Serializable {

        private long id;

        private String name;

        private String remark;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
