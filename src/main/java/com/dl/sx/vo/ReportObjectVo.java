/*
 * Response whose data is a list of exposure objects, each carrying only an id and a name; each
 * item is Serializable so one can be handed back to the previous page.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 曝光对象(热门或搜索结果)
 */
public class ReportObjectVo extends BaseVo2<List<ReportObjectVo.Data>> {
    /**
     * 选中后以 Serializable 带回上一页
     */
    public static class Data implements Serializable {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
