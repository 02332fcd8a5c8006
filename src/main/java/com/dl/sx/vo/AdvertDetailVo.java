/*
 * Lists ad slots, each with an id, a name, a remaining stock, a daily price and a list of
 * durations. The price comes in cents, so 1500 shows as 15.00 per day. Items are Serializable, so
 * they can be passed between screens.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位详情列表
 */
public class AdvertDetailVo extends BaseVo2<List<AdvertDetailVo.Data>> {

    /**
     * 一个广告位
     */
    public static class Data implements Serializable {

        private int positionId;

        private String name;

        /**
         * 剩余可购买的位数
         */
        private int stock;

        /**
         * 每天的价格（分），显示时除以 100
         */
        private double price;

        /**
         * The getter returns this list itself, not a copy, so a caller's changes show in the item.
         */
        private List<DurationItemVo> durationList;

        public int getPositionId() {
            return positionId;
        }

        public String getName() {
            return name;
        }

        public int getStock() {
            return stock;
        }

        public double getPrice() {
            return price;
        }

        public List<DurationItemVo> getDurationList() {
            return durationList;
        }
    }
}
