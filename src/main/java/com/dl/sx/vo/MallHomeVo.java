/*
 * Response listing the mall home page slots: BaseVo2 carries a List of Data. Each entry says which
 * position it fills, what picture and name to show, and where a tap leads.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 商城首页各位置的配置项
 */
public class MallHomeVo extends BaseVo2<List<MallHomeVo.Data>> {
    public static class Data {
        /**
         * 所在位置: 1顶部轮播 2左侧文字轮播 3右侧 4底部
         */
        private int positionId;
        private String name;
        private String pictureUrl;
        /**
         * type and masterId work as a pair: type selects the kind of target and masterId
         * identifies which one, while extra holds further target data.
         */
        private int type; // 点击后的跳转类型
        private long masterId; // 跳转对象ID
        private Extra extra;

        public int getPositionId() {
            return positionId;
        }

        public String getName() {
            return name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public int getType() {
            return type;
        }

        public long getMasterId() {
            return masterId;
        }

        public Extra getExtra() {
            return extra;
        }
    }
}
