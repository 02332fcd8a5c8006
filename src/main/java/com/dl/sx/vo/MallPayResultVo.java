/*
 * Serializable wrapper reusing MallOrderListVo.Data as its BaseVo2 payload type.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;

public class MallPayResultVo extends BaseVo2<MallOrderListVo.Data> implements Serializable {
}
