/*
 * Response for the notice list: BaseVo2 carries a List of Data, each a notice with a title,
 * content, update time and link targets. The nested ExtraJsonBean holds a type code that marks
 * special notices, while masterId, goUserId and extra say where a tap should lead.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeVo extends BaseVo2<List<NoticeVo.Data>> {
    public static class Data {
        private String title;
        private String content;
        private long updateTime;
        private long masterId; // 关联对象ID(如担保交易ID)
        private long goUserId; // 跳转的用户ID
        /**
         * extraJson and extra are separate objects, and either may be null because neither field
         * is initialized here.
         */
        private ExtraJsonBean extraJson;
        private Extra extra; // 跳转目标

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getMasterId() {
            return masterId;
        }

        public long getGoUserId() {
            return goUserId;
        }

        public ExtraJsonBean getExtraJson() {
            return extraJson;
        }

        public Extra getExtra() {
            return extra;
        }

        public static class ExtraJsonBean {
            private int type; // 9、10为担保交易

            public int getType() {
                return type;
            }
        }
    }
}
