/*
 * Bundles notice and announcement lists, reusing NoticeVo.Data and AnnouncementVo.Data, as the
 * BaseVo2 payload.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class NavigationForceVo extends BaseVo2<NavigationForceVo.Data> {

    public static class Data {
        private List<NoticeVo.Data> noticeList;
        private List<AnnouncementVo.Data> announcementDetailList;

        public List<NoticeVo.Data> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeVo.Data> noticeList) {
            this.noticeList = noticeList;
        }

        /**
         * Accessors use the property name announcementList while the field is
         * announcementDetailList, so readers by accessor and by field see different names.
         */
        public List<AnnouncementVo.Data> getAnnouncementList() {
            return announcementDetailList;
        }

        public void setAnnouncementList(List<AnnouncementVo.Data> announcementDetailList) {
            this.announcementDetailList = announcementDetailList;
        }

    }
}
