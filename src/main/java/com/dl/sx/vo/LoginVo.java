/*
 * Login result: an access token, a refresh token and the user id, all read-only.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 登录结果
 */
public class LoginVo extends BaseVo2<LoginVo.Data> {
    public static class Data {
        private String accessToken;
        /**
         * The two tokens are stored side by side; this class does not refresh or expire either of
         * them.
         */
        private String refreshToken;
        private long userId;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public long getUserId() {
            return userId;
        }
    }
}
