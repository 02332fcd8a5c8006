/*
 * Binds BaseVo2 to a List of VipVo.Data.Rights and adds no members.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class VipRightsVo extends BaseVo2<List<VipVo.Data.Rights>> {
}
