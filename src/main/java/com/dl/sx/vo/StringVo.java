/*
 * Response whose data is a single Data object wrapping one string, read through getStr.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 只带回一个字符串的返回结构
 */
public class StringVo extends BaseVo2<StringVo.Data> {
    public static class Data {
        private String str;

        public String getStr() {
            return str;
        }
    }
}
