/*
 * Response carrying one Data object whose only value is the user's current points total.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 我的积分
 */
public class SignPointsVo extends BaseVo2<SignPointsVo.Data> {
    public static class Data {
        private int points;

        public int getPoints() {
            return points;
        }
    }
}
