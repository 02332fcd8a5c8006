package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * OSS 签名（调用方不读取 data）
 */
public class AliyunOssSignatureVo extends BaseVo2<Object> {
}
