/*
 * Wraps the details from the user's last visitor sign-up as one object: company, duty as both id
 * and name, contact person and phone.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 上次报名观众时填写的信息
 */
public class ExpoVisitorVo extends BaseVo2<ExpoVisitorVo.Data> {

    public static class Data {

        private String company;

        /**
         * Both dutyId and dutyName are kept, so the saved duty can be shown without looking up the
         * duty list.
         */
        private long dutyId;

        private String dutyName;

        private String contactPerson;

        private String contactPhone;

        public String getCompany() {
            return company;
        }

        public long getDutyId() {
            return dutyId;
        }

        public String getDutyName() {
            return dutyName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
