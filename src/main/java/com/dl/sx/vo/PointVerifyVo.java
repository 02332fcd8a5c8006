/*
 * Response with the current points and the cost to spend; this class only carries the two longs
 * and compares nothing.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 聊天积分校验
 */
public class PointVerifyVo extends BaseVo2<PointVerifyVo.Data> {
    public static class Data {
        private long point; // 现有积分
        private long payPoint; // 需要花费的积分

        public long getPoint() {
            return point;
        }

        public long getPayPoint() {
            return payPoint;
        }
    }
}
