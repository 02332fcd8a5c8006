/*
 * Wraps the list of followed users, each with an id, photo, name and follow state.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 关注的用户列表
 */
public class FollowedUserListVo extends BaseVo2<List<FollowedUserListVo.Data>> {

    public static class Data {

        private long userId;

        private String photoUrl;

        private String name;

        private int state; // 0 已关注

        public long getUserId() {
            return userId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        /**
         * The only setter, so a follow or unfollow can change an item in place without reloading
         * the list.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
