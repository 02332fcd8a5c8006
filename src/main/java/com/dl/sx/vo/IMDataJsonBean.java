package com.dl.sx.vo;

import java.io.Serializable;

/**
 * im云信消息 业务数据解析封装数据
 */
public class IMDataJsonBean implements Serializable {
}
