/*
 * A list of search keywords, each a Data holding one string. key has the only setter, so entries
 * can be built or edited in place.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 搜索关键词(推荐或历史)
 */
public class KeywordVo extends BaseVo2<List<KeywordVo.Data>> {
    public static class Data {
        private String key; // 关键词

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
