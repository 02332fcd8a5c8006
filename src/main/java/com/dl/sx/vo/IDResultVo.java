/*
 * Wraps a single record id in the nested Data; the id is read-only.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 新建或操作后只带回记录 id 的返回结构
 */
public class IDResultVo extends BaseVo2<IDResultVo.Data> {
    public static class Data {
        private long id; // 新记录ID

        public long getId() {
            return id;
        }
    }
}
