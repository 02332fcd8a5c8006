/*
 * Keeps the current push registration token in one shared instance, created on the first
 * getInstance call. The token is null until setToken runs, and while it is null
 * sendRegTokenToServer() returns without sending.
 */
package com.dl.sx.push;

public class SxPushToken {
    private String token;
    private static SxPushToken pushToken;

    private SxPushToken() {
    }

    public static SxPushToken getInstance() {
        if (pushToken == null) {
            pushToken = new SxPushToken();
        }
        return pushToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
