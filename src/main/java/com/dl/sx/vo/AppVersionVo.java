/*
 * Holds the latest version record: a numeric code, a display name, release text, a download
 * address and tag strings. Every field has only a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 最新版本信息
 */
public class AppVersionVo extends BaseVo2<AppVersionVo.Data> {

    public static class Data {

        /**
         * 版本号，与本地 versionCode 比较
         */
        private int code;

        private String name;

        private String content;

        private String downloadUrl;

        /**
         * 标记，如 force（强制更新）、download（应用内下载）及应用商店品牌
         */
        private List<String> tags;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        /**
         * Returns the list itself, so finding a tag such as force is left to the caller.
         */
        public List<String> getTags() {
            return tags;
        }
    }
}
