package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 文件上传结果（调用方不读取 data）
 */
public class FilesUploadVo2 extends BaseVo2<Object> {
}
