/*
 * Carries the user's invite code as the single string field str in Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 我的邀请码
 */
public class InviteCodeVo extends BaseVo2<InviteCodeVo.Data> {
    public static class Data {
        private String str; // 邀请码

        public String getStr() {
            return str;
        }
    }
}
