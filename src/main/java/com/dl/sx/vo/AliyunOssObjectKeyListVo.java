/*
 * Each list item wraps a single object key string, read through getObjectKey.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 上传对象路径列表
 */
public class AliyunOssObjectKeyListVo extends BaseVo2<List<AliyunOssObjectKeyListVo.Data>> {

    public static class Data {

        private String objectKey;

        public String getObjectKey() {
            return objectKey;
        }
    }
}
