package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 支付密码检查; 调用方只读 code(成功为已设置密码)
 */
public class PacketCheckVo extends BaseVo2<Object> {
}
