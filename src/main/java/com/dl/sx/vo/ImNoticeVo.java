/*
 * Response wrapper whose BaseVo2 payload is ChatMessageListVo.Extra.NoticeVo; it adds nothing.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class ImNoticeVo extends BaseVo2<ChatMessageListVo.Extra.NoticeVo> {

}
