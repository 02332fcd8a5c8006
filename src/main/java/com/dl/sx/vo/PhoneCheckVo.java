/*
 * Response whose single field is the requested user's phone number as a String.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 查看用户手机号
 */
public class PhoneCheckVo extends BaseVo2<PhoneCheckVo.Data> {
    public static class Data {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
